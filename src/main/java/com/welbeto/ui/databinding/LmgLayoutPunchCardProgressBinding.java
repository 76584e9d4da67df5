/*
 * Declares the two views of the punch card progress layout, a CircleProgressView and a TextView,
 * plus the punchCardItem variable. The variable's setter is left abstract for a subclass that
 * binds it. The static inflate and bind overloads resolve layout lmg_layout_punch_card_progress
 * through ViewDataBinding, using DataBindingUtil.getDefaultComponent() when no component is
 * passed.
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
import com.welbeto.ui.punchcard.CircleProgressView;
import com.welbeto.ui.punchcard.PunchCardProgress;

public abstract class LmgLayoutPunchCardProgressBinding extends ViewDataBinding {
  @NonNull
  public final CircleProgressView lmgPunchCardProgress;

  @NonNull
  public final TextView lmgPunchCardProgressText;

  /**
   * Holds whatever the subclass's setPunchCardItem stores, and getPunchCardItem returns it,
   * possibly null.
   */
  protected PunchCardProgress mPunchCardItem;

  /**
   * The local field count comes from the subclass and sets how many observable slots the base
   * class reserves.
   */
  protected LmgLayoutPunchCardProgressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleProgressView lmgPunchCardProgress,
      TextView lmgPunchCardProgressText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lmgPunchCardProgress = lmgPunchCardProgress;
    this.lmgPunchCardProgressText = lmgPunchCardProgressText;
  }

  public abstract void setPunchCardItem(@Nullable PunchCardProgress punchCardItem);

  @Nullable
  public PunchCardProgress getPunchCardItem() {
    return mPunchCardItem;
  }

  @NonNull
  public static LmgLayoutPunchCardProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LmgLayoutPunchCardProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and detached. Use the overload with a ViewGroup to attach the view
    // or to resolve the root's layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LmgLayoutPunchCardProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LmgLayoutPunchCardProgressBinding>inflateInternal(inflater, R.layout.lmg_layout_punch_card_progress, null, false, component);
  }

  @NonNull
  @Deprecated
  public static LmgLayoutPunchCardProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LmgLayoutPunchCardProgressBinding>inflateInternal(inflater, R.layout.lmg_layout_punch_card_progress, root, attachToRoot, component);
  }

  public static LmgLayoutPunchCardProgressBinding bind(@NonNull View view) {
    // Expects a view already inflated from this layout, so that the cast in the overload below
    // matches.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LmgLayoutPunchCardProgressBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LmgLayoutPunchCardProgressBinding)bind(component, view, R.layout.lmg_layout_punch_card_progress);
  }
}
