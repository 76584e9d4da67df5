/*
 * Declares the view references and bound variables for the layout lmg_layout_location_details.
 * Each view arrives once through the constructor and is exposed as a public final field. The
 * business and location variables live in protected fields; their abstract setters are filled in
 * by LmgLayoutLocationDetailsBindingImpl, and the getters here return them. The static inflate and
 * bind overloads all lead into ViewDataBinding.inflateInternal or bind with that layout id, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.welbeto.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welbeto.domain.data.Location;
import com.welbeto.ui.R;
import com.welbeto.ui.common.DrawableTintButton;
import com.welbeto.ui.data.viewmodel.LocationDetails;

public abstract class LmgLayoutLocationDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView lmgLocationAbout;

  @NonNull
  public final TextView lmgLocationAboutLabel;

  @NonNull
  public final View lmgLocationActionsDivider;

  @NonNull
  public final TextView lmgLocationAddressCity;

  @NonNull
  public final RelativeLayout lmgLocationAddressContainer;

  @NonNull
  public final View lmgLocationAddressDivider;

  @NonNull
  public final TextView lmgLocationDetailAddressCity;

  @NonNull
  public final RelativeLayout lmgLocationDetailAddressContainer;

  @NonNull
  public final TextView lmgLocationDetailDistance;

  @NonNull
  public final TextView lmgLocationDetailStreetAddress;

  /**
   * In LmgLayoutLocationDetailsBindingImpl this is slot 0 of the bindings array and the root of
   * the layout.
   */
  @NonNull
  public final SwipeRefreshLayout lmgLocationDetailsRefresh;

  /**
   * LmgLayoutLocationDetailsBindingImpl disables this button whenever the location is null.
   */
  @NonNull
  public final DrawableTintButton lmgLocationDirections;

  @NonNull
  public final View lmgLocationLocationDivider;

  @NonNull
  public final FrameLayout lmgLocationLocationMap;

  /**
   * LmgLayoutLocationDetailsBindingImpl binds no expression into this list, the offers label, the
   * distance text or the other-locations text and label. They carry ids only, so their content has
   * to be set from outside the binding.
   */
  @NonNull
  public final RecyclerView lmgLocationOffers;

  @NonNull
  public final TextView lmgLocationOffersLabel;

  @NonNull
  public final TextView lmgLocationOtherLocations;

  @NonNull
  public final View lmgLocationOtherLocationsDivider;

  @NonNull
  public final TextView lmgLocationOtherLocationsLabel;

  /**
   * The phone and website buttons are disabled when the resolved number or URL is null or empty.
   * The location's value is preferred, and the business's value is used only when the location's
   * is null.
   */
  @NonNull
  public final DrawableTintButton lmgLocationPhone;

  @NonNull
  public final TextView lmgLocationStreetAddress;

  @NonNull
  public final TextView lmgLocationSuggestEdit;

  @NonNull
  public final DrawableTintButton lmgLocationWebsite;

  /**
   * Written by setBusiness in the subclass before a rebind is requested. Null is allowed and is
   * treated like a business with a location count of 0.
   */
  protected LocationDetails mBusiness;

  /**
   * Written by setLocation in the subclass. A null location leaves phone and website to the
   * business fallback and disables directions.
   */
  protected Location mLocation;

  /**
   * The subclass passes views in exactly this parameter order, cast from fixed slots of its
   * bindings array. Adding or reordering a parameter must therefore match those casts.
   */
  protected LmgLayoutLocationDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView lmgLocationAbout, TextView lmgLocationAboutLabel, View lmgLocationActionsDivider,
      TextView lmgLocationAddressCity, RelativeLayout lmgLocationAddressContainer,
      View lmgLocationAddressDivider, TextView lmgLocationDetailAddressCity,
      RelativeLayout lmgLocationDetailAddressContainer, TextView lmgLocationDetailDistance,
      TextView lmgLocationDetailStreetAddress, SwipeRefreshLayout lmgLocationDetailsRefresh,
      DrawableTintButton lmgLocationDirections, View lmgLocationLocationDivider,
      FrameLayout lmgLocationLocationMap, RecyclerView lmgLocationOffers,
      TextView lmgLocationOffersLabel, TextView lmgLocationOtherLocations,
      View lmgLocationOtherLocationsDivider, TextView lmgLocationOtherLocationsLabel,
      DrawableTintButton lmgLocationPhone, TextView lmgLocationStreetAddress,
      TextView lmgLocationSuggestEdit, DrawableTintButton lmgLocationWebsite) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lmgLocationAbout = lmgLocationAbout;
    this.lmgLocationAboutLabel = lmgLocationAboutLabel;
    this.lmgLocationActionsDivider = lmgLocationActionsDivider;
    this.lmgLocationAddressCity = lmgLocationAddressCity;
    this.lmgLocationAddressContainer = lmgLocationAddressContainer;
    this.lmgLocationAddressDivider = lmgLocationAddressDivider;
    this.lmgLocationDetailAddressCity = lmgLocationDetailAddressCity;
    this.lmgLocationDetailAddressContainer = lmgLocationDetailAddressContainer;
    this.lmgLocationDetailDistance = lmgLocationDetailDistance;
    this.lmgLocationDetailStreetAddress = lmgLocationDetailStreetAddress;
    this.lmgLocationDetailsRefresh = lmgLocationDetailsRefresh;
    this.lmgLocationDirections = lmgLocationDirections;
    this.lmgLocationLocationDivider = lmgLocationLocationDivider;
    this.lmgLocationLocationMap = lmgLocationLocationMap;
    this.lmgLocationOffers = lmgLocationOffers;
    this.lmgLocationOffersLabel = lmgLocationOffersLabel;
    this.lmgLocationOtherLocations = lmgLocationOtherLocations;
    this.lmgLocationOtherLocationsDivider = lmgLocationOtherLocationsDivider;
    this.lmgLocationOtherLocationsLabel = lmgLocationOtherLocationsLabel;
    this.lmgLocationPhone = lmgLocationPhone;
    this.lmgLocationStreetAddress = lmgLocationStreetAddress;
    this.lmgLocationSuggestEdit = lmgLocationSuggestEdit;
    this.lmgLocationWebsite = lmgLocationWebsite;
  }

  public abstract void setBusiness(@Nullable LocationDetails business);

  @Nullable
  public LocationDetails getBusiness() {
    // Returns the last value handed to setBusiness, which may be null.
    return mBusiness;
  }

  public abstract void setLocation(@Nullable Location location);

  @Nullable
  public Location getLocation() {
    return mLocation;
  }

  @NonNull
  public static LmgLayoutLocationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so any custom binding component comes from
    // DataBindingUtil's global setting.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LmgLayoutLocationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout parameters are not
    // resolved against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LmgLayoutLocationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This deprecated overload takes the component explicitly. Like the one below it, it passes
    // the fixed layout id, so the result can be typed as this binding.
    return ViewDataBinding.<LmgLayoutLocationDetailsBinding>inflateInternal(inflater, R.layout.lmg_layout_location_details, null, false, component);
  }

  @NonNull
  @Deprecated
  public static LmgLayoutLocationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LmgLayoutLocationDetailsBinding>inflateInternal(inflater, R.layout.lmg_layout_location_details, root, attachToRoot, component);
  }

  public static LmgLayoutLocationDetailsBinding bind(@NonNull View view) {
    // Binds an already inflated view, which is expected to be the root of this layout so that the
    // cast in the overload below holds.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LmgLayoutLocationDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LmgLayoutLocationDetailsBinding)bind(component, view, R.layout.lmg_layout_location_details);
  }
}
