/*
 * Keeps a bit set of pending changes in mDirtyFlags. The variable setters and viewState LiveData
 * emissions set bits and request a rebind. executeBindings then takes and clears the bits under
 * the lock, reads the view model's current viewState and the limited flag, and writes the texts
 * and group visibilities in one pass. Last, it runs the included header's own bindings. The header
 * binding is also invalidated, given the lifecycle owner and checked for pending work along with
 * this one.
 */
package com.welbeto.ui.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.MapView;
import com.welbeto.domain.data.Business;
import com.welbeto.ui.BindingVariables;
import com.welbeto.ui.R;
import com.welbeto.ui.common.DrawableTintButton;
import com.welbeto.ui.offerdetails.OfferDetailsViewModel;

/**
 * Binds the business part of the offer details to the view model's view state: the business
 * header and about text, the location count, and the groups that show or hide with the limited
 * business details, the location and the other offers.
 */
public class LmgFragmentOfferDetailsBusinessBindingImpl extends LmgFragmentOfferDetailsBusinessBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The business header is the two-line item included under the root, slot 23.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(0,
                new String[] {"lmg_listitem_two_line"},
                new int[] {23},
                new int[] {R.layout.lmg_listitem_two_line});
        // Views that carry an id but no binding expression; each number is that view's slot in the
        // array mapBindings fills, which the constructor reads by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lmg_location_barrier, 8);
        sViewsWithIds.put(R.id.lmg_location_barrier_for_extra_offers, 9);
        sViewsWithIds.put(R.id.lmg_no_location_divider, 10);
        sViewsWithIds.put(R.id.lmg_offer_details_locations_recycler, 13);
        sViewsWithIds.put(R.id.lmg_offer_details_map, 14);
        sViewsWithIds.put(R.id.lmg_offer_details_other_offers, 15);
        sViewsWithIds.put(R.id.lmg_offer_details_other_offers_divider, 16);
        sViewsWithIds.put(R.id.lmg_offer_details_other_offers_header, 17);
        sViewsWithIds.put(R.id.lmg_offer_more_locations_container, 19);
        sViewsWithIds.put(R.id.lmg_offer_see_all_locations, 20);
        sViewsWithIds.put(R.id.lmg_space, 21);
        sViewsWithIds.put(R.id.lmg_business_website, 22);
    }

    // Bit 0x1: the view state changed; 0x2: a new view model; 0x4: limitedBusinessDetails;
    // 0x8: a full rebind.
    private long mDirtyFlags = -1L;

    public LmgFragmentOfferDetailsBusinessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root into an array of 24 slots, placing the included header at 23
        // and the id-only views at the slots given above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private LmgFragmentOfferDetailsBusinessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot: viewModel.viewState.
        super(bindingComponent, root, 1
            , (DrawableTintButton) bindings[1]
            , (DrawableTintButton) bindings[22]
            , (Group) bindings[2]
            , (Group) bindings[3]
            , (Group) bindings[4]
            , (Group) bindings[5]
            , (Group) bindings[6]
            , (Barrier) bindings[8]
            , (Barrier) bindings[9]
            , (View) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (LmgListitemTwoLineBinding) bindings[23]
            , (RecyclerView) bindings[13]
            , (MapView) bindings[14]
            , (RecyclerView) bindings[15]
            , (View) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[7]
            , (RelativeLayout) bindings[19]
            , (TextView) bindings[20]
            , (Space) bindings[21]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clears the tags that mapBindings used to find these bound views, so those tag values are
        // not left on the views.
        lmgBusinessPhone.setTag(null);
        lmgGroupAboutVisibility.setTag(null);
        lmgGroupHasLocation.setTag(null);
        lmgGroupNoLocation.setTag(null);
        lmgGroupNoMoreLocations.setTag(null);
        lmgGroupOtherOffersVisibility.setTag(null);
        lmgOfferLocationsCount.setTag(null);
        lmgOfferDetailsAbout.setTag(null);
        lmgOfferDetailsBusinessAbout.setTag(null);
        // Registers the header as a child binding, so it is rebound and checked for pending work
        // together with this one.
        setContainedBinding(lmgOfferDetailsBusinessHeader);
        setRootTag(root);
        // Sets the full-rebind bit so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, since bit 0x8 already makes executeBindings rewrite every
            // view whatever else is pending.
            mDirtyFlags = 0x8L;
        }
        lmgOfferDetailsBusinessHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header also counts, even when this binding has nothing
        // dirty.
        return lmgOfferDetailsBusinessHeader.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingVariables.viewModel == variableId) {
            setViewModel((OfferDetailsViewModel) variable);
        }
        else if (BindingVariables.limitedBusinessDetails == variableId) {
            setLimitedBusinessDetails((Boolean) variable);
        }
        else {
            // Returning false tells the caller that this layout does not declare the given
            // variable id.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OfferDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        // Both setters only record the value and schedule a rebind; the views change later, in
        // executeBindings.
        super.requestRebind();
    }

    @Override
    public void setLimitedBusinessDetails(@Nullable Boolean LimitedBusinessDetails) {
        this.mLimitedBusinessDetails = LimitedBusinessDetails;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.limitedBusinessDetails);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same owner, so its LiveData observation follows the same lifecycle.
        lmgOfferDetailsBusinessHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object notice for slot 0, the viewState LiveData, marks this dirty; any
        // other slot or field id returns false and causes no rebind.
        if (localFieldId == 0 && fieldId == BindingVariables._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags inside the lock means a change that arrives while binding sets
            // fresh bits and leads to another pass rather than being lost.
            mDirtyFlags = 0;
        }
        OfferDetailsViewModel viewModel = mViewModel;
        LiveData<OfferDetailsViewModel.DataViewModel> viewState = viewModel != null ? viewModel.getViewState() : null;
        // Ties slot 0 to the current viewState LiveData, so a new view model moves the observation
        // to its LiveData and a null view model leaves nothing observed.
        updateLiveDataRegistration(0, viewState);
        OfferDetailsViewModel.DataViewModel state = viewState != null ? viewState.getValue() : null;
        // A null flag counts as false, so the about and other-offers groups may show until the
        // flag is set to true.
        boolean limited = Boolean.TRUE.equals(mLimitedBusinessDetails);

        // Any of the four bits, including a full rebind, leads to recomputing all the values below
        // from the current state.
        if ((dirtyFlags & 0xfL) != 0) {
            Business business = state != null ? state.getBusiness() : null;
            String name = business != null ? business.getName() : null;
            String description = business != null ? business.getDescription() : null;
            // With no state yet the count is 0, and the more-locations label is still formatted
            // with that 0.
            int otherLocations = state != null ? state.getOtherLocationCount() : 0;
            boolean hasLocation = state != null && state.getLocation() != null;
            boolean hasOtherOffers = state != null && state.getLocationOffers() != null && !state.getLocationOffers().isEmpty();
            // Two or more locations on the offer hide the no-more-locations group; with one
            // location, or no state, that group shows.
            boolean moreLocations = state != null && state.getOffer().getLocations().size() >= 2;

            TextViewBindingAdapter.setText(lmgOfferDetailsBusinessHeader.lmgListItemHeadline, name);
            // A null name clears the about heading instead of formatting the heading with null.
            TextViewBindingAdapter.setText(lmgOfferDetailsAbout, name == null ? null
                    : lmgOfferDetailsAbout.getResources().getString(R.string.lmg_business_about_heading, name));
            TextViewBindingAdapter.setText(lmgOfferDetailsBusinessAbout, description);
            TextViewBindingAdapter.setText(lmgOfferLocationsCount,
                    lmgOfferLocationsCount.getResources().getString(R.string.lmg_label_more_locations_count, otherLocations));
            // For example, limited false with a non-empty description shows the about group, while
            // limited true hides it whatever the description is.
            lmgGroupAboutVisibility.setVisibility(!limited && !TextUtils.isEmpty(description) ? View.VISIBLE : View.GONE);
            lmgGroupOtherOffersVisibility.setVisibility(!limited && hasOtherOffers ? View.VISIBLE : View.GONE);
            lmgGroupHasLocation.setVisibility(hasLocation ? View.VISIBLE : View.GONE);
            // The has-location and no-location groups are always opposites, so exactly one of them
            // is visible.
            lmgGroupNoLocation.setVisibility(hasLocation ? View.GONE : View.VISIBLE);
            lmgGroupNoMoreLocations.setVisibility(moreLocations ? View.GONE : View.VISIBLE);
        }
        // Runs the header's own pending bindings after this pass has set its headline text.
        executeBindingsOn(lmgOfferDetailsBusinessHeader);
    }
}
