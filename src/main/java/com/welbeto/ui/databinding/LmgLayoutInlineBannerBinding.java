/*
 * Base type for the inline banner layout binding, exposing the label and message TextViews and the
 * InlineBanner bound as the item variable. A subclass implements setItem and the binding work.
 * Every static inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.lmg_layout_inline_banner, supplying the default binding component when the caller gives
 * none.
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
import com.welbeto.ui.data.viewmodel.InlineBanner;

public abstract class LmgLayoutInlineBannerBinding extends ViewDataBinding {
  @NonNull
  public final TextView lmgInlineBannerLabel;

  @NonNull
  public final TextView lmgInlineBannerMessage;

  /**
   * Set only through setItem in a subclass; getItem returns null until then.
   */
  protected InlineBanner mItem;

  protected LmgLayoutInlineBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView lmgInlineBannerLabel, TextView lmgInlineBannerMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lmgInlineBannerLabel = lmgInlineBannerLabel;
    this.lmgInlineBannerMessage = lmgInlineBannerMessage;
  }

  public abstract void setItem(@Nullable InlineBanner item);

  @Nullable
  public InlineBanner getItem() {
    return mItem;
  }

  @NonNull
  public static LmgLayoutInlineBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes through the four-argument overload, so the layout id for the attach case is written
    // in one place.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LmgLayoutInlineBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent; the caller attaches the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LmgLayoutInlineBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LmgLayoutInlineBannerBinding>inflateInternal(inflater, R.layout.lmg_layout_inline_banner, null, false, component);
  }

  @NonNull
  @Deprecated
  public static LmgLayoutInlineBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LmgLayoutInlineBannerBinding>inflateInternal(inflater, R.layout.lmg_layout_inline_banner, root, attachToRoot, component);
  }

  @NonNull
  public static LmgLayoutInlineBannerBinding bind(@NonNull View view) {
    // Uses the default component; the cast in the overload below assumes the view came from
    // lmg_layout_inline_banner.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LmgLayoutInlineBannerBinding bind(@NonNull View view, @Nullable Object component) {
    return (LmgLayoutInlineBannerBinding)bind(component, view, R.layout.lmg_layout_inline_banner);
  }
}
