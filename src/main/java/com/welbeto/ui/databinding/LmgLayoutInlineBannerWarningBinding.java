/*
 * Base type for the warning variant of the inline banner layout, holding the message TextView, the
 * time icon AppCompatImageView and a RedeemCouponViewModel as its variable. A subclass supplies
 * setViewModel and the binding work. The static inflate and bind overloads resolve to
 * ViewDataBinding's inflateInternal or bind with R.layout.lmg_layout_inline_banner_warning, and
 * the shorter forms fill in DataBindingUtil's default component.
 */
package com.welbeto.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welbeto.ui.R;
import com.welbeto.ui.redeemcoupon.RedeemCouponViewModel;

public abstract class LmgLayoutInlineBannerWarningBinding extends ViewDataBinding {
  @NonNull
  public final TextView lmgInlineBannerMessage;

  @NonNull
  public final AppCompatImageView lmgTimeIconImage;

  /**
   * Written only through a subclass's setViewModel; getViewModel returns null before that.
   */
  protected RedeemCouponViewModel mViewModel;

  /**
   * Stores the two views in final fields; the local field count tells the superclass how many
   * observable fields this binding may watch.
   */
  protected LmgLayoutInlineBannerWarningBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView lmgInlineBannerMessage, AppCompatImageView lmgTimeIconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lmgInlineBannerMessage = lmgInlineBannerMessage;
    this.lmgTimeIconImage = lmgTimeIconImage;
  }

  public abstract void setViewModel(@Nullable RedeemCouponViewModel viewModel);

  @Nullable
  public RedeemCouponViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LmgLayoutInlineBannerWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LmgLayoutInlineBannerWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller adds the returned root to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LmgLayoutInlineBannerWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LmgLayoutInlineBannerWarningBinding>inflateInternal(inflater, R.layout.lmg_layout_inline_banner_warning, null, false, component);
  }

  @NonNull
  @Deprecated
  public static LmgLayoutInlineBannerWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot has effect only when root is non-null, following LayoutInflater's rules.
    return ViewDataBinding.<LmgLayoutInlineBannerWarningBinding>inflateInternal(inflater, R.layout.lmg_layout_inline_banner_warning, root, attachToRoot, component);
  }

  @NonNull
  public static LmgLayoutInlineBannerWarningBinding bind(@NonNull View view) {
    // Falls back to the default binding component when the caller has none.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LmgLayoutInlineBannerWarningBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from lmg_layout_inline_banner_warning and throws
    // ClassCastException otherwise.
    return (LmgLayoutInlineBannerWarningBinding)bind(component, view, R.layout.lmg_layout_inline_banner_warning);
  }
}
