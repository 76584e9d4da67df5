/*
 * Declares the typed handle for the business details layout. It exposes twelve views, among them
 * two RecyclerViews, a SwipeRefreshLayout, a FrameLayout and several TextViews, plus one nullable
 * BusinessDetails variable whose setter a subclass must implement. Callers get an instance through
 * inflate or bind. The overloads without a component fetch DataBindingUtil's default component and
 * delegate to the deprecated overloads, which call ViewDataBinding with the
 * lmg_layout_business_details resource. The view fields are final and assigned once in the
 * constructor, so they stay fixed for the life of the binding.
 */
package com.welbeto.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welbeto.ui.R;
import com.welbeto.ui.data.viewmodel.BusinessDetails;

public abstract class LmgLayoutBusinessDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView lmgBusinessAbout;

  @NonNull
  public final TextView lmgBusinessAboutLabel;

  @NonNull
  public final SwipeRefreshLayout lmgBusinessDetailsRefresh;

  @NonNull
  public final FrameLayout lmgBusinessLocationMap;

  @NonNull
  public final RecyclerView lmgBusinessLocations;

  @NonNull
  public final TextView lmgBusinessLocationsCount;

  @NonNull
  public final View lmgBusinessLocationsDivider;

  @NonNull
  public final TextView lmgBusinessNearbyLocations;

  @NonNull
  public final RecyclerView lmgBusinessOffers;

  @NonNull
  public final TextView lmgBusinessOffersLabel;

  @NonNull
  public final TextView lmgBusinessSeeAllLocations;

  @NonNull
  public final TextView lmgBusinessSuggestEdit;

  /**
   * Returned unchanged by getBusiness and null until a value is stored.
   */
  protected BusinessDetails mBusiness;

  /**
   * Called by a subclass with the views it has located. _localFieldCount tells the base class how
   * many observable slots to reserve.
   */
  protected LmgLayoutBusinessDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView lmgBusinessAbout, TextView lmgBusinessAboutLabel,
      SwipeRefreshLayout lmgBusinessDetailsRefresh, FrameLayout lmgBusinessLocationMap,
      RecyclerView lmgBusinessLocations, TextView lmgBusinessLocationsCount,
      View lmgBusinessLocationsDivider, TextView lmgBusinessNearbyLocations,
      RecyclerView lmgBusinessOffers, TextView lmgBusinessOffersLabel,
      TextView lmgBusinessSeeAllLocations, TextView lmgBusinessSuggestEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lmgBusinessAbout = lmgBusinessAbout;
    this.lmgBusinessAboutLabel = lmgBusinessAboutLabel;
    this.lmgBusinessDetailsRefresh = lmgBusinessDetailsRefresh;
    this.lmgBusinessLocationMap = lmgBusinessLocationMap;
    this.lmgBusinessLocations = lmgBusinessLocations;
    this.lmgBusinessLocationsCount = lmgBusinessLocationsCount;
    this.lmgBusinessLocationsDivider = lmgBusinessLocationsDivider;
    this.lmgBusinessNearbyLocations = lmgBusinessNearbyLocations;
    this.lmgBusinessOffers = lmgBusinessOffers;
    this.lmgBusinessOffersLabel = lmgBusinessOffersLabel;
    this.lmgBusinessSeeAllLocations = lmgBusinessSeeAllLocations;
    this.lmgBusinessSuggestEdit = lmgBusinessSuggestEdit;
  }

  /**
   * getBusiness reads mBusiness, so an implementation has to store the value there for the getter
   * to return it.
   */
  public abstract void setBusiness(@Nullable BusinessDetails business);

  @Nullable
  public BusinessDetails getBusiness() {
    return mBusiness;
  }

  @NonNull
  public static LmgLayoutBusinessDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the caller's parent and attach choice through unchanged; only the component is filled
    // in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LmgLayoutBusinessDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LmgLayoutBusinessDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LmgLayoutBusinessDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent supplies layout parameters, and when attachToRoot is true the inflated view is
    // added to it.
    return ViewDataBinding.<LmgLayoutBusinessDetailsBinding>inflateInternal(inflater, R.layout.lmg_layout_business_details, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LmgLayoutBusinessDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must place the returned root view in
    // a hierarchy itself.
    return ViewDataBinding.<LmgLayoutBusinessDetailsBinding>inflateInternal(inflater, R.layout.lmg_layout_business_details, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LmgLayoutBusinessDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to an already inflated view of this layout and casts the result to this type.
    return (LmgLayoutBusinessDetailsBinding)bind(component, view, R.layout.lmg_layout_business_details);
  }
}
