/*
 * Holds the views of the offer-details screen and the variables its layout reads. Each view from
 * the layout is a final field. There are also two nested bindings and a ViewStubProxy for the
 * punch-card area, plus four bindable variables. Callers get an instance from the static inflate
 * or bind methods, which pass this layout's resource id to ViewDataBinding. The setters are
 * abstract, so storing a value and scheduling a rebind happen in the concrete subclass, while the
 * getters here only read the stored fields. Views are fixed once the constructor runs, but the
 * variables can change at any time afterwards.
 */
package com.welbeto.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.welbeto.ui.R;
import com.welbeto.ui.common.DrawableTintButton;
import com.welbeto.ui.data.viewmodel.Announcement;
import com.welbeto.ui.offerdetails.OfferDetailsViewModel;
import com.welbeto.ui.redemption.RedemptionSharedViewModel;

/**
 * Code that uses the screen should depend on this abstract type and its public fields, since the
 * concrete subclass depends on this one layout.
 */
public abstract class LmgActivityOfferDetailsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout lmgConfettiContainer;

  @NonNull
  public final FrameLayout lmgContainer;

  @NonNull
  public final ProgressBar lmgContentLoading;

  @NonNull
  public final FrameLayout lmgContentLoadingContainer;

  @NonNull
  public final FrameLayout lmgErrorContainer;

  @NonNull
  public final TextView lmgOfferDetailsActionReportProblem;

  @NonNull
  public final DrawableTintButton lmgOfferDetailsActionSave;

  @NonNull
  public final DrawableTintButton lmgOfferDetailsActionShare;

  @NonNull
  public final TextView lmgOfferDetailsActionSuggestEdit;

  @NonNull
  public final AppBarLayout lmgOfferDetailsAppbar;

  @NonNull
  public final FrameLayout lmgOfferDetailsBusiness;

  @NonNull
  public final TextView lmgOfferDetailsBusinessName;

  @NonNull
  public final CollapsingToolbarLayout lmgOfferDetailsCollapsingToolbar;

  @NonNull
  public final NestedScrollView lmgOfferDetailsContainer;

  @NonNull
  public final CoordinatorLayout lmgOfferDetailsCoordinator;

  @NonNull
  public final TextView lmgOfferDetailsDetails;

  /**
   * Binding of a nested layout: reach the flag's views through this object's own fields, not
   * through fields of this class.
   */
  @NonNull
  public final LmgLayoutFlagBinding lmgOfferDetailsFlag;

  @NonNull
  public final AppCompatTextView lmgOfferDetailsHeadline;

  @NonNull
  public final ImageView lmgOfferDetailsImg;

  /**
   * Also a nested binding, so the promo banner's views are reached through it.
   */
  @NonNull
  public final LmgLayoutInlineBannerBinding lmgOfferDetailsPromo;

  @NonNull
  public final View lmgOfferDetailsPromoDivider;

  @NonNull
  public final Space lmgOfferDetailsRedeemBottomSpace;

  @NonNull
  public final FrameLayout lmgOfferDetailsRedeemButtonContainer;

  @NonNull
  public final SwipeRefreshLayout lmgOfferDetailsRefresh;

  @NonNull
  public final AppCompatTextView lmgOfferDetailsSubheadline;

  @NonNull
  public final TextView lmgOfferDetailsTerms;

  @NonNull
  public final TextView lmgOfferDetailsTermsHeadline;

  @NonNull
  public final Toolbar lmgOfferDetailsToolbar;

  /**
   * Wraps a stub that is not inflated with the rest of the layout: until the stub is inflated, its
   * view and binding are not available through this proxy.
   */
  @NonNull
  public final ViewStubProxy lmgPunchCardProgress;

  /**
   * Boxed Boolean, so it reads null until setLimitedBusinessDetails is called, and the getter can
   * return null.
   */
  @Bindable
  protected Boolean mLimitedBusinessDetails;

  /**
   * Backing field for setOfferLimit; null until a value is set.
   */
  @Bindable
  protected Announcement mOfferLimit;

  /**
   * Backing field for setRedemptionSharedViewModel; null until a value is set.
   */
  @Bindable
  protected RedemptionSharedViewModel mRedemptionSharedViewModel;

  /**
   * Backing field for setViewModel; null until a value is set.
   */
  @Bindable
  protected OfferDetailsViewModel mViewModel;

  /**
   * The caller passes views already found in the inflated tree. _localFieldCount is the number of
   * observable values the base class must track for change listeners.
   */
  protected LmgActivityOfferDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout lmgConfettiContainer, FrameLayout lmgContainer, ProgressBar lmgContentLoading,
      FrameLayout lmgContentLoadingContainer, FrameLayout lmgErrorContainer,
      TextView lmgOfferDetailsActionReportProblem, DrawableTintButton lmgOfferDetailsActionSave,
      DrawableTintButton lmgOfferDetailsActionShare, TextView lmgOfferDetailsActionSuggestEdit,
      AppBarLayout lmgOfferDetailsAppbar, FrameLayout lmgOfferDetailsBusiness,
      TextView lmgOfferDetailsBusinessName, CollapsingToolbarLayout lmgOfferDetailsCollapsingToolbar,
      NestedScrollView lmgOfferDetailsContainer, CoordinatorLayout lmgOfferDetailsCoordinator,
      TextView lmgOfferDetailsDetails, LmgLayoutFlagBinding lmgOfferDetailsFlag,
      AppCompatTextView lmgOfferDetailsHeadline, ImageView lmgOfferDetailsImg,
      LmgLayoutInlineBannerBinding lmgOfferDetailsPromo, View lmgOfferDetailsPromoDivider,
      Space lmgOfferDetailsRedeemBottomSpace, FrameLayout lmgOfferDetailsRedeemButtonContainer,
      SwipeRefreshLayout lmgOfferDetailsRefresh, AppCompatTextView lmgOfferDetailsSubheadline,
      TextView lmgOfferDetailsTerms, TextView lmgOfferDetailsTermsHeadline, Toolbar lmgOfferDetailsToolbar,
      ViewStubProxy lmgPunchCardProgress) {
    // Must run first so the base class records the root view and binding component before any view
    // field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.lmgConfettiContainer = lmgConfettiContainer;
    this.lmgContainer = lmgContainer;
    this.lmgContentLoading = lmgContentLoading;
    this.lmgContentLoadingContainer = lmgContentLoadingContainer;
    this.lmgErrorContainer = lmgErrorContainer;
    this.lmgOfferDetailsActionReportProblem = lmgOfferDetailsActionReportProblem;
    this.lmgOfferDetailsActionSave = lmgOfferDetailsActionSave;
    this.lmgOfferDetailsActionShare = lmgOfferDetailsActionShare;
    this.lmgOfferDetailsActionSuggestEdit = lmgOfferDetailsActionSuggestEdit;
    this.lmgOfferDetailsAppbar = lmgOfferDetailsAppbar;
    this.lmgOfferDetailsBusiness = lmgOfferDetailsBusiness;
    this.lmgOfferDetailsBusinessName = lmgOfferDetailsBusinessName;
    this.lmgOfferDetailsCollapsingToolbar = lmgOfferDetailsCollapsingToolbar;
    this.lmgOfferDetailsContainer = lmgOfferDetailsContainer;
    this.lmgOfferDetailsCoordinator = lmgOfferDetailsCoordinator;
    this.lmgOfferDetailsDetails = lmgOfferDetailsDetails;
    this.lmgOfferDetailsFlag = lmgOfferDetailsFlag;
    this.lmgOfferDetailsHeadline = lmgOfferDetailsHeadline;
    this.lmgOfferDetailsImg = lmgOfferDetailsImg;
    this.lmgOfferDetailsPromo = lmgOfferDetailsPromo;
    this.lmgOfferDetailsPromoDivider = lmgOfferDetailsPromoDivider;
    this.lmgOfferDetailsRedeemBottomSpace = lmgOfferDetailsRedeemBottomSpace;
    this.lmgOfferDetailsRedeemButtonContainer = lmgOfferDetailsRedeemButtonContainer;
    this.lmgOfferDetailsRefresh = lmgOfferDetailsRefresh;
    this.lmgOfferDetailsSubheadline = lmgOfferDetailsSubheadline;
    this.lmgOfferDetailsTerms = lmgOfferDetailsTerms;
    this.lmgOfferDetailsTermsHeadline = lmgOfferDetailsTermsHeadline;
    this.lmgOfferDetailsToolbar = lmgOfferDetailsToolbar;
    this.lmgPunchCardProgress = lmgPunchCardProgress;
  }

  /**
   * The subclass stores the value in mLimitedBusinessDetails and schedules the layout expressions
   * to re-evaluate. A direct field write would skip that refresh.
   */
  public abstract void setLimitedBusinessDetails(@Nullable Boolean limitedBusinessDetails);

  @Nullable
  public Boolean getLimitedBusinessDetails() {
    return mLimitedBusinessDetails;
  }

  /**
   * Same contract as the other setters: the value goes into mOfferLimit and dependent views update
   * on the next binding pass.
   */
  public abstract void setOfferLimit(@Nullable Announcement offerLimit);

  @Nullable
  public Announcement getOfferLimit() {
    return mOfferLimit;
  }

  /**
   * The concrete subclass decides how this shared model's observables drive the view.
   */
  public abstract void setRedemptionSharedViewModel(@Nullable RedemptionSharedViewModel redemptionSharedViewModel);

  @Nullable
  public RedemptionSharedViewModel getRedemptionSharedViewModel() {
    return mRedemptionSharedViewModel;
  }

  /**
   * Setting a new model replaces mViewModel. The views update on the next binding pass, not during
   * this call.
   */
  public abstract void setViewModel(@Nullable OfferDetailsViewModel viewModel);

  @Nullable
  public OfferDetailsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component and no parent, so the returned root is detached and carries
   * no parent layout params.
   */
  @NonNull
  public static LmgActivityOfferDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout params. When attachToRoot is true, the inflated tree is also added to
   * root.
   */
  @NonNull
  public static LmgActivityOfferDetailsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every other inflate overload ends here or at the next method, passing this layout's resource
   * id so inflateInternal builds the matching binding.
   */
  @NonNull
  @Deprecated
  public static LmgActivityOfferDetailsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<LmgActivityOfferDetailsBinding>inflateInternal(inflater, R.layout.lmg_activity_offer_details, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form with a null root and attachToRoot false, so the result is never
   * attached.
   */
  @NonNull
  @Deprecated
  public static LmgActivityOfferDetailsBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<LmgActivityOfferDetailsBinding>inflateInternal(inflater, R.layout.lmg_activity_offer_details, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from lmg_activity_offer_details. It is bound with
   * the default component.
   */
  public static LmgActivityOfferDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LmgActivityOfferDetailsBinding bind(@NonNull View view, Object component) {
    // The layout id tells the base class which binding to create for the view. The cast narrows
    // the result to this type.
    return (LmgActivityOfferDetailsBinding)bind(component, view, R.layout.lmg_activity_offer_details);
  }
}
