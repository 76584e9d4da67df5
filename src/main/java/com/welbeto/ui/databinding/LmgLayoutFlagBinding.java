/*
 * Base type for the flag layout binding: it exposes the single lmgFlag TextView and the current
 * FlaggedItem, and leaves setFlaggedItem to a subclass that also schedules the rebind. Every
 * static inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.lmg_layout_flag, with the default binding component filled in when none is given.
 */
package com.welbeto.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welbeto.ui.R;
import com.welbeto.ui.data.FlaggedItem;

public abstract class LmgLayoutFlagBinding extends ViewDataBinding {
  @NonNull
  public final TextView lmgFlag;

  /**
   * Written only by the subclass setter; getFlaggedItem returns it as is, null until a value is
   * set.
   */
  protected FlaggedItem mFlaggedItem;

  protected LmgLayoutFlagBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView lmgFlag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lmgFlag = lmgFlag;
  }

  public abstract void setFlaggedItem(@Nullable FlaggedItem flaggedItem);

  @Nullable
  public FlaggedItem getFlaggedItem() {
    return mFlaggedItem;
  }

  @NonNull
  public static LmgLayoutFlagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LmgLayoutFlagBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LmgLayoutFlagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LmgLayoutFlagBinding>inflateInternal(inflater, R.layout.lmg_layout_flag, null, false, component);
  }

  @NonNull
  @Deprecated
  public static LmgLayoutFlagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LmgLayoutFlagBinding>inflateInternal(inflater, R.layout.lmg_layout_flag, root, attachToRoot, component);
  }

  @NonNull
  public static LmgLayoutFlagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LmgLayoutFlagBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for a view already inflated from lmg_layout_flag; the cast throws
    // ClassCastException if another binding type comes back.
    return (LmgLayoutFlagBinding)bind(component, view, R.layout.lmg_layout_flag);
  }
}
