/*
 * Declares the typed binding for the redeem coupon layout, exposing its business and coupon views
 * as final fields and a RedeemCouponViewModel as the one bindable input. Construction only stores
 * references handed in by the implementing subclass. The static inflate and bind methods route
 * through ViewDataBinding using the layout id. The expiry banner comes from an included layout and
 * arrives as its own nested binding, so its views are reached through that field rather than
 * directly.
 */
package com.welbeto.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welbeto.ui.R;
import com.welbeto.ui.redeemcoupon.RedeemCouponViewModel;

public abstract class LmgFragmentRedeemCouponBinding extends ViewDataBinding {
  @NonNull
  public final TextView lmgBusinessHeadline;

  @NonNull
  public final ImageView lmgBusinessLogoImage;

  @NonNull
  public final TextView lmgBusinessSubheadline;

  /**
   * This is a binding object, not a View; the banner's views and any changes to them go through
   * it.
   */
  @NonNull
  public final LmgLayoutInlineBannerWarningBinding lmgCouponExpiryBanner;

  @NonNull
  public final TextView lmgCouponHeadline;

  @NonNull
  public final ImageView lmgCouponImage;

  @NonNull
  public final TextView lmgCouponPromoCode;

  @NonNull
  public final LinearLayout lmgCouponPromoCodeContainer;

  @NonNull
  public final TextView lmgCouponPromoCodeLabel;

  @NonNull
  public final TextView lmgCouponShowThisScreenAt;

  @NonNull
  public final TextView lmgCouponSubheadline;

  @Bindable
  protected RedeemCouponViewModel mViewModel;

  /**
   * Nine TextViews and two ImageViews share types among the parameters. The subclass's argument
   * order must match this list exactly, or views are swapped without a compile error.
   */
  protected LmgFragmentRedeemCouponBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView lmgBusinessHeadline, ImageView lmgBusinessLogoImage,
      TextView lmgBusinessSubheadline, LmgLayoutInlineBannerWarningBinding lmgCouponExpiryBanner,
      TextView lmgCouponHeadline, ImageView lmgCouponImage, TextView lmgCouponPromoCode,
      LinearLayout lmgCouponPromoCodeContainer, TextView lmgCouponPromoCodeLabel,
      TextView lmgCouponShowThisScreenAt, TextView lmgCouponSubheadline) {
    // _localFieldCount is the number of observable slots the subclass reserves in the base class.
    super(_bindingComponent, _root, _localFieldCount);
    this.lmgBusinessHeadline = lmgBusinessHeadline;
    this.lmgBusinessLogoImage = lmgBusinessLogoImage;
    this.lmgBusinessSubheadline = lmgBusinessSubheadline;
    this.lmgCouponExpiryBanner = lmgCouponExpiryBanner;
    this.lmgCouponHeadline = lmgCouponHeadline;
    this.lmgCouponImage = lmgCouponImage;
    this.lmgCouponPromoCode = lmgCouponPromoCode;
    this.lmgCouponPromoCodeContainer = lmgCouponPromoCodeContainer;
    this.lmgCouponPromoCodeLabel = lmgCouponPromoCodeLabel;
    this.lmgCouponShowThisScreenAt = lmgCouponShowThisScreenAt;
    this.lmgCouponSubheadline = lmgCouponSubheadline;
  }

  public abstract void setViewModel(@Nullable RedeemCouponViewModel viewModel);

  @Nullable
  public RedeemCouponViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LmgFragmentRedeemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Picks DataBindingUtil's default component, null unless one was registered, and forwards to
    // the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LmgFragmentRedeemCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LmgFragmentRedeemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true adds the inflated root to root before returning.
    return ViewDataBinding.<LmgFragmentRedeemCouponBinding>inflateInternal(inflater, R.layout.lmg_fragment_redeem_coupon, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LmgFragmentRedeemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, so layout params from a parent are not applied and the caller must attach
    // the root.
    return ViewDataBinding.<LmgFragmentRedeemCouponBinding>inflateInternal(inflater, R.layout.lmg_fragment_redeem_coupon, null, false, component);
  }

  public static LmgFragmentRedeemCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LmgFragmentRedeemCouponBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects the root view of an inflated lmg_fragment_redeem_coupon and casts the binding found
    // for it to this type.
    return (LmgFragmentRedeemCouponBinding)bind(component, view, R.layout.lmg_fragment_redeem_coupon);
  }
}
