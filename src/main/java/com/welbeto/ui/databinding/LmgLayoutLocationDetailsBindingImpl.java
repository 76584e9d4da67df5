/*
 * Fills the location details layout from two variables, a Location and a LocationDetails business,
 * neither of which is observed for changes. setLocation and setBusiness each set one bit of
 * mDirtyFlags and request a rebind. executeBindings snapshots the bits and resolves phone and
 * website with a location-first, business-fallback rule. It also derives view visibility from the
 * business's description and location count. Bits 0x8 to 0x40 exist only in the local copy inside
 * executeBindings, where they record which side of each null check won, so the business phone or
 * website is read only when needed.
 */
package com.welbeto.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welbeto.ui.R;
import com.welbeto.ui.BindingVariables;

public class LmgLayoutLocationDetailsBindingImpl extends LmgLayoutLocationDetailsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These nine views carry ids but no expressions and take slots 16 to 24. Slots 0 to 15 are
        // found by binding tags, giving 25 slots in all.
        sViewsWithIds.put(R.id.lmg_location_address_divider, 16);
        sViewsWithIds.put(R.id.lmg_location_actions_divider, 17);
        sViewsWithIds.put(R.id.lmg_location_other_locations_divider, 18);
        sViewsWithIds.put(R.id.lmg_location_location_divider, 19);
        sViewsWithIds.put(R.id.lmg_location_offers_label, 20);
        sViewsWithIds.put(R.id.lmg_location_offers, 21);
        sViewsWithIds.put(R.id.lmg_location_detail_distance, 22);
        sViewsWithIds.put(R.id.lmg_location_other_locations_label, 23);
        sViewsWithIds.put(R.id.lmg_location_other_locations, 24);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView12;

    public LmgLayoutLocationDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private LmgLayoutLocationDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local field slots are reserved because neither variable is observed, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[10]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (com.welbeto.ui.common.DrawableTintButton) bindings[5]
            , (android.view.View) bindings[19]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[24]
            , (android.view.View) bindings[18]
            , (android.widget.TextView) bindings[23]
            , (com.welbeto.ui.common.DrawableTintButton) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (com.welbeto.ui.common.DrawableTintButton) bindings[7]
            );
        this.lmgLocationAbout.setTag(null);
        this.lmgLocationAboutLabel.setTag(null);
        this.lmgLocationAddressCity.setTag(null);
        this.lmgLocationAddressContainer.setTag(null);
        this.lmgLocationDetailAddressCity.setTag(null);
        this.lmgLocationDetailAddressContainer.setTag(null);
        this.lmgLocationDetailStreetAddress.setTag(null);
        this.lmgLocationDetailsRefresh.setTag(null);
        this.lmgLocationDirections.setTag(null);
        this.lmgLocationLocationMap.setTag(null);
        this.lmgLocationPhone.setTag(null);
        this.lmgLocationStreetAddress.setTag(null);
        this.lmgLocationSuggestEdit.setTag(null);
        this.lmgLocationWebsite.setTag(null);
        // The SwipeRefreshLayout takes slot 0 as the root, so the LinearLayout held here comes
        // from slot 1, not slot 0.
        this.mboundView0 = (android.widget.LinearLayout) bindings[1];
        this.mboundView0.setTag(null);
        // Hidden together with the other-locations divider when the business has fewer than two
        // locations.
        this.mboundView12 = (android.widget.RelativeLayout) bindings[12];
        this.mboundView12.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set, yet every mask in executeBindings includes it. All views
                // are therefore rebound, and the suggest-edit visibility, which depends on nothing
                // else, is evaluated.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than location and business.
        boolean variableSet = true;
        if (BindingVariables.location == variableId) {
            setLocation((com.welbeto.domain.data.Location) variable);
        }
        else if (BindingVariables.business == variableId) {
            setBusiness((com.welbeto.ui.data.viewmodel.LocationDetails) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBusiness(@Nullable com.welbeto.ui.data.viewmodel.LocationDetails Business) {
        this.mBusiness = Business;
        synchronized(this) {
            // Bit 0x2 also falls under the 0x7 masks, so a new business re-runs the phone and
            // website fallback even when the location is unchanged.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.business);
        super.requestRebind();
    }
    @Override
    public void setLocation(@Nullable com.welbeto.domain.data.Location Location) {
        this.mLocation = Location;
        synchronized(this) {
            // Bit 0x1 triggers the address, directions, phone and website bindings but not the
            // business-only visibility block under mask 0x6.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.location);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change can mark the bindings dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags under the lock means a setter called during this pass
            // marks a fresh rebind instead of having its bit cleared.
            mDirtyFlags = 0;
        }
        java.lang.String locationPhone = null;
        com.welbeto.domain.data.Location location = mLocation;
        java.lang.String locationPhoneWebsite = null;
        java.lang.String businessAbout = null;
        java.lang.String businessName = null;
        int businessLocationCount = 0;
        java.lang.String businessPhone = null;
        java.lang.String businessWebsite = null;
        boolean businessLocationCountCheckLess = false;
        java.lang.String locationUrlWebsite = null;
        com.welbeto.ui.data.viewmodel.LocationDetails business = mBusiness;
        java.lang.String businessNameAboutHeading = null;
        boolean businessLocationCountInt0CheckGreaterThanOrEqual = false;
        android.content.res.Resources businessNameAboutHeadingResourcesBusinessNameAboutHeadingResJava = null;
        com.welbeto.domain.data.Address locationAddress = null;
        boolean locationPhoneLocationPhoneWebsite = false;
        java.lang.String locationUrl = null;
        boolean locationUrlLocationUrlWebsite = false;

        if ((dirtyFlags & 0x7L) != 0) {



                // With a null location, phone and url both stay null, so both fall back to the
                // business values below.
                if (location != null) {
                    // read location.phone
                    locationPhone = location.getPhone();
                    // read location.getUrl()
                    locationUrl = location.getUrl();
                }


                // read location.phone == null
                locationPhoneLocationPhoneWebsite = (locationPhone) == (null);
                // read location.getUrl() == null
                locationUrlLocationUrlWebsite = (locationUrl) == (null);
            if ((dirtyFlags & 0x7L) != 0) {
                // Records the outcome in the local copy only: 0x10 when the business phone is
                // needed, 0x8 otherwise. mDirtyFlags never holds these bits.
                if(locationPhoneLocationPhoneWebsite) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if(locationUrlLocationUrlWebsite) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // The address is read only when the location changed or everything was invalidated,
            // which matches the 0x5 mask of the address adapters further down.
            if ((dirtyFlags & 0x5L) != 0 && location != null) {
                // read location.address
                locationAddress = location.getAddress();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {


            // With a null business the count stays 0, so both checks below are true and the
            // address containers, the map and the other-locations views are hidden.
            if (business != null) {
                // read business.locationCount
                businessLocationCount = business.getLocationCount();
                // read business.description
                businessAbout = business.getDescription();
                // read business.name
                businessName = business.getName();
            }


            // read business.locationCount == 0
            businessLocationCountInt0CheckGreaterThanOrEqual = (businessLocationCount) == (0);
            // read business.locationCount < 2
            businessLocationCountCheckLess = (businessLocationCount) < (2);

            if ((dirtyFlags & 0x6L) != 0) {
                // The heading string is formatted with the business name as its argument, and the
                // name is null when the business is null.
                businessNameAboutHeadingResourcesBusinessNameAboutHeadingResJava = lmgLocationAboutLabel.getResources();
                // read businessNameAboutHeadingResourcesBusinessNameAboutHeadingResJava.getString(R.string.lmg_business_about_heading, business.name)
                businessNameAboutHeading = businessNameAboutHeadingResourcesBusinessNameAboutHeadingResJava.getString(R.string.lmg_business_about_heading, businessName);
            }
        }
        // the business values are only read as fallbacks for a missing location phone or url
        if ((dirtyFlags & 0x50L) != 0) {
            // Example: a null location phone set 0x10 above, so the business phone is read here.
            // If the location has a phone, only 0x8 is set and this read is skipped.
            if ((dirtyFlags & 0x10L) != 0 && business != null) {
                // read business.phone
                businessPhone = business.getPhone();
            }
            if ((dirtyFlags & 0x40L) != 0 && business != null) {
                // read business.website
                businessWebsite = business.getWebsite();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
                // read (location.phone == null) ? business.phone : location.phone
                locationPhoneWebsite = ((locationPhoneLocationPhoneWebsite) ? (businessPhone) : (locationPhone));
                // read (location.getUrl() == null) ? business.website : location.getUrl()
                locationUrlWebsite = ((locationUrlLocationUrlWebsite) ? (businessWebsite) : (locationUrl));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.welbeto.ui.databinding.ViewBindingAdaptersKt.setCityState(this.lmgLocationAddressCity, locationAddress);
            com.welbeto.ui.databinding.ViewBindingAdaptersKt.setCityState(this.lmgLocationDetailAddressCity, locationAddress);
            com.welbeto.ui.databinding.ViewBindingAdaptersKt.setStreetAddress(this.lmgLocationDetailStreetAddress, locationAddress);
            // Directions depend on the location object itself, not on its address.
            com.welbeto.ui.databinding.ViewBindingAdaptersKt.disabledIfNull(this.lmgLocationDirections, location);
            com.welbeto.ui.databinding.ViewBindingAdaptersKt.setStreetAddress(this.lmgLocationStreetAddress, locationAddress);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Evaluated only when bit 0x4 is set. This visibility therefore follows the resource
            // flag and is refreshed by invalidateAll, not by a new location or business.
            android.content.res.Resources lmgLocationSuggestEditResourcesBoolLmgSupportLinksEnabledJava = this.lmgLocationSuggestEdit.getResources();
            // read lmgLocationSuggestEditResourcesBoolLmgSupportLinksEnabledJava.getBoolean(R.bool.lmg_supportLinksEnabled)
            boolean lmgLocationSuggestEditResourcesBoolLmgSupportLinksEnabled = lmgLocationSuggestEditResourcesBoolLmgSupportLinksEnabledJava.getBoolean(R.bool.lmg_supportLinksEnabled);
            com.welbeto.ui.databinding.ViewBindingAdaptersKt.goneIfFalse(this.lmgLocationSuggestEdit, lmgLocationSuggestEditResourcesBoolLmgSupportLinksEnabled);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.welbeto.ui.databinding.ViewBindingAdaptersKt.disabledIfNullOrEmpty(this.lmgLocationPhone, locationPhoneWebsite);
            com.welbeto.ui.databinding.ViewBindingAdaptersKt.disabledIfNullOrEmpty(this.lmgLocationWebsite, locationUrlWebsite);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // An empty or null description hides the about text, its label and the location
            // divider together. The label's text is the heading built above.
            com.welbeto.ui.databinding.ViewBindingAdaptersKt.goneIfEmpty(this.lmgLocationAbout, businessAbout);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lmgLocationAbout, businessAbout);
            com.welbeto.ui.databinding.ViewBindingAdaptersKt.goneIfEmpty(this.lmgLocationAboutLabel, businessAbout);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lmgLocationAboutLabel, businessNameAboutHeading);
            com.welbeto.ui.databinding.ViewBindingAdaptersKt.goneIfTrue(this.lmgLocationAddressContainer, businessLocationCountInt0CheckGreaterThanOrEqual);
            com.welbeto.ui.databinding.ViewBindingAdaptersKt.goneIfTrue(this.lmgLocationAddressDivider, businessLocationCountInt0CheckGreaterThanOrEqual);
            com.welbeto.ui.databinding.ViewBindingAdaptersKt.goneIfTrue(this.lmgLocationDetailAddressContainer, businessLocationCountInt0CheckGreaterThanOrEqual);
            com.welbeto.ui.databinding.ViewBindingAdaptersKt.goneIfEmpty(this.lmgLocationLocationDivider, businessAbout);
            com.welbeto.ui.databinding.ViewBindingAdaptersKt.goneIfTrue(this.lmgLocationLocationMap, businessLocationCountInt0CheckGreaterThanOrEqual);
            com.welbeto.ui.databinding.ViewBindingAdaptersKt.goneIfTrue(this.lmgLocationOtherLocationsDivider, businessLocationCountCheckLess);
            com.welbeto.ui.databinding.ViewBindingAdaptersKt.goneIfTrue(this.mboundView12, businessLocationCountCheckLess);
        }
    }
    /**
     * After the constructor, only bits 0x1, 0x2 and 0x4 are ever stored here, because the all-ones
     * start value is replaced by 0x4 in invalidateAll.
     */
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): location
        flag 1 (0x2L): business
        flag 2 (0x4L): null
        flag 3 (0x8L): location.phone != null
        flag 4 (0x10L): location.phone == null
        flag 5 (0x20L): location.getUrl() != null
        flag 6 (0x40L): location.getUrl() == null
    flag mapping end*/
}
