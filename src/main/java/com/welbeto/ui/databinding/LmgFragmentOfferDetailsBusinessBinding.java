/*
 * Declares the typed binding for the business section of the offer details layout. It exposes the
 * layout's views as final fields and holds two bindable inputs: an OfferDetailsViewModel and a
 * nullable Boolean for limited business details. The constructor only stores references that the
 * implementing subclass looked up, so the fields must stay in step with the layout. The static
 * factories resolve to the layout id and to ViewDataBinding's inflateInternal and bind paths. The
 * setters are abstract, so the subclass decides how the two inputs reach the views.
 */
package com.welbeto.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.MapView;
import com.welbeto.ui.R;
import com.welbeto.ui.common.DrawableTintButton;
import com.welbeto.ui.offerdetails.OfferDetailsViewModel;

public abstract class LmgFragmentOfferDetailsBusinessBinding extends ViewDataBinding {
  @NonNull
  public final DrawableTintButton lmgBusinessPhone;

  @NonNull
  public final DrawableTintButton lmgBusinessWebsite;

  /**
   * ConstraintLayout Groups set the visibility of all their referenced views together, so one call
   * on a group shows or hides a whole block.
   */
  @NonNull
  public final Group lmgGroupAboutVisibility;

  @NonNull
  public final Group lmgGroupHasLocation;

  @NonNull
  public final Group lmgGroupNoLocation;

  @NonNull
  public final Group lmgGroupNoMoreLocations;

  @NonNull
  public final Group lmgGroupOtherOffersVisibility;

  /**
   * Barriers position views against the furthest edge of the views they reference; they carry no
   * data of their own.
   */
  @NonNull
  public final Barrier lmgLocationBarrier;

  @NonNull
  public final Barrier lmgLocationBarrierForExtraOffers;

  @NonNull
  public final View lmgNoLocationDivider;

  @NonNull
  public final TextView lmgOfferDetailsAbout;

  @NonNull
  public final TextView lmgOfferDetailsBusinessAbout;

  /**
   * This is the nested binding of an included layout, not a View; its own views are reached
   * through its fields.
   */
  @NonNull
  public final LmgListitemTwoLineBinding lmgOfferDetailsBusinessHeader;

  @NonNull
  public final RecyclerView lmgOfferDetailsLocationsRecycler;

  /**
   * A Google Maps MapView needs its owner to forward lifecycle calls such as onCreate and onResume
   * before the map renders; this class does not make those calls.
   */
  @NonNull
  public final MapView lmgOfferDetailsMap;

  @NonNull
  public final RecyclerView lmgOfferDetailsOtherOffers;

  @NonNull
  public final View lmgOfferDetailsOtherOffersDivider;

  @NonNull
  public final TextView lmgOfferDetailsOtherOffersHeader;

  @NonNull
  public final TextView lmgOfferLocationsCount;

  @NonNull
  public final RelativeLayout lmgOfferMoreLocationsContainer;

  @NonNull
  public final TextView lmgOfferSeeAllLocations;

  @NonNull
  public final Space lmgSpace;

  @Bindable
  protected OfferDetailsViewModel mViewModel;

  /**
   * A boxed Boolean, so it may be null as well as true or false; callers must handle null before
   * unboxing it.
   */
  @Bindable
  protected Boolean mLimitedBusinessDetails;

  protected LmgFragmentOfferDetailsBusinessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DrawableTintButton lmgBusinessPhone,
      DrawableTintButton lmgBusinessWebsite, Group lmgGroupAboutVisibility,
      Group lmgGroupHasLocation, Group lmgGroupNoLocation, Group lmgGroupNoMoreLocations,
      Group lmgGroupOtherOffersVisibility, Barrier lmgLocationBarrier,
      Barrier lmgLocationBarrierForExtraOffers, View lmgNoLocationDivider,
      TextView lmgOfferDetailsAbout, TextView lmgOfferDetailsBusinessAbout,
      LmgListitemTwoLineBinding lmgOfferDetailsBusinessHeader,
      RecyclerView lmgOfferDetailsLocationsRecycler, MapView lmgOfferDetailsMap,
      RecyclerView lmgOfferDetailsOtherOffers, View lmgOfferDetailsOtherOffersDivider,
      TextView lmgOfferDetailsOtherOffersHeader, TextView lmgOfferLocationsCount,
      RelativeLayout lmgOfferMoreLocationsContainer, TextView lmgOfferSeeAllLocations,
      Space lmgSpace) {
    // _localFieldCount tells the base class how many observable slots the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    // Assignment order is free, but the parameter order must match the subclass's call exactly.
    // Several parameters share a type, such as the TextViews, Groups and RecyclerViews, so a swap
    // still compiles and silently binds the wrong view.
    this.lmgBusinessPhone = lmgBusinessPhone;
    this.lmgBusinessWebsite = lmgBusinessWebsite;
    this.lmgGroupAboutVisibility = lmgGroupAboutVisibility;
    this.lmgGroupHasLocation = lmgGroupHasLocation;
    this.lmgGroupNoLocation = lmgGroupNoLocation;
    this.lmgGroupNoMoreLocations = lmgGroupNoMoreLocations;
    this.lmgGroupOtherOffersVisibility = lmgGroupOtherOffersVisibility;
    this.lmgLocationBarrier = lmgLocationBarrier;
    this.lmgLocationBarrierForExtraOffers = lmgLocationBarrierForExtraOffers;
    this.lmgNoLocationDivider = lmgNoLocationDivider;
    this.lmgOfferDetailsAbout = lmgOfferDetailsAbout;
    this.lmgOfferDetailsBusinessAbout = lmgOfferDetailsBusinessAbout;
    this.lmgOfferDetailsBusinessHeader = lmgOfferDetailsBusinessHeader;
    this.lmgOfferDetailsLocationsRecycler = lmgOfferDetailsLocationsRecycler;
    this.lmgOfferDetailsMap = lmgOfferDetailsMap;
    this.lmgOfferDetailsOtherOffers = lmgOfferDetailsOtherOffers;
    this.lmgOfferDetailsOtherOffersDivider = lmgOfferDetailsOtherOffersDivider;
    this.lmgOfferDetailsOtherOffersHeader = lmgOfferDetailsOtherOffersHeader;
    this.lmgOfferLocationsCount = lmgOfferLocationsCount;
    this.lmgOfferMoreLocationsContainer = lmgOfferMoreLocationsContainer;
    this.lmgOfferSeeAllLocations = lmgOfferSeeAllLocations;
    this.lmgSpace = lmgSpace;
  }

  public abstract void setViewModel(@Nullable OfferDetailsViewModel viewModel);

  @Nullable
  public OfferDetailsViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setLimitedBusinessDetails(@Nullable Boolean limitedBusinessDetails);

  @Nullable
  public Boolean getLimitedBusinessDetails() {
    return mLimitedBusinessDetails;
  }

  @NonNull
  public static LmgFragmentOfferDetailsBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless the app registered
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LmgFragmentOfferDetailsBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LmgFragmentOfferDetailsBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; when attachToRoot is true, the
    // new root is added to root.
    return ViewDataBinding.<LmgFragmentOfferDetailsBusinessBinding>inflateInternal(inflater, R.layout.lmg_fragment_offer_details_business, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LmgFragmentOfferDetailsBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the returned root itself.
    return ViewDataBinding.<LmgFragmentOfferDetailsBusinessBinding>inflateInternal(inflater, R.layout.lmg_fragment_offer_details_business, null, false, component);
  }

  public static LmgFragmentOfferDetailsBusinessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LmgFragmentOfferDetailsBusinessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects the root view of an inflated lmg_fragment_offer_details_business and casts the
    // binding found for it.
    return (LmgFragmentOfferDetailsBusinessBinding)bind(component, view, R.layout.lmg_fragment_offer_details_business);
  }
}
