/*
 * Binds a BusinessDetails value to the business details screen: the constructor resolves fourteen
 * views into an index array, and executeBindings copies the description, a heading built from the
 * name, and location-count visibility rules onto them. setBusiness and invalidateAll only record
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the same lock and updates what they mark, so bit 0x1 or bit 0x2 refreshes the business
 * views, while only bit 0x2 refreshes the suggest-edit visibility.
 */
package com.welbeto.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welbeto.ui.BR;
import com.welbeto.ui.R;

public class LmgLayoutBusinessDetailsBindingImpl extends LmgLayoutBusinessDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lmg_business_locations_divider, 8);
        sViewsWithIds.put(R.id.lmg_business_locations, 9);
        sViewsWithIds.put(R.id.lmg_business_locations_count, 10);
        sViewsWithIds.put(R.id.lmg_business_see_all_locations, 11);
        sViewsWithIds.put(R.id.lmg_business_offers_label, 12);
        sViewsWithIds.put(R.id.lmg_business_offers, 13);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;

    public LmgLayoutBusinessDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array, one slot per view index from 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludedLayouts, sViewsWithIds));
    }
    private LmgLayoutBusinessDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads a fixed slot in the parent constructor's parameter order, so renumbering
        // a view without updating these indexes hands the wrong view to a field or throws
        // ClassCastException; the 0 means no observable fields, which is why onFieldChange returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            );
        this.lmgBusinessAbout.setTag(null);
        this.lmgBusinessAboutLabel.setTag(null);
        this.lmgBusinessDetailsRefresh.setTag(null);
        this.lmgBusinessLocationMap.setTag(null);
        this.lmgBusinessNearbyLocations.setTag(null);
        this.lmgBusinessSuggestEdit.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        if (BR.business == variableId) {
            setBusiness((com.welbeto.ui.data.viewmodel.BusinessDetails) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBusiness(@Nullable com.welbeto.ui.data.viewmodel.BusinessDetails Business) {
        // The field is written before the bit is set under the lock, so the pass that sees bit 0x1
        // also reads the new value.
        this.mBusiness = Business;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.business);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen together inside the lock, so a setter running during this pass
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String businessDescriptionGetDescription = null;
        java.lang.String businessNameGetNameLmgBusinessAboutLabelAndroidStringLmgBusinessAboutHeadingBusinessNameGetName = null;
        int businessLocationCount = 0;
        com.welbeto.ui.data.viewmodel.BusinessDetails business = mBusiness;
        boolean businessLocationCountInt0 = false;
        boolean businessLocationCountInt4 = false;
        java.lang.String lmgBusinessAboutLabelAndroidStringLmgBusinessAboutHeadingBusinessNameGetName = null;

        // Example: a location count of 0 makes both flags true, 3 gives false and true, and 5
        // makes both false; the heading formats the lmg_business_about_heading string with the
        // name as its argument.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null business the count stays 0 and the strings stay null, so both count
                // flags come out true and null is passed as the heading's format argument.
                if (business != null) {
                    // read business.locationCount
                    businessLocationCount = business.getLocationCount();
                    // read business.description
                    businessDescriptionGetDescription = business.getDescription();
                    // read business.name
                    businessNameGetNameLmgBusinessAboutLabelAndroidStringLmgBusinessAboutHeadingBusinessNameGetName = business.getName();
                }


                // read business.locationCount == 0
                businessLocationCountInt0 = businessLocationCount == 0;
                // read business.locationCount < 4
                businessLocationCountInt4 = businessLocationCount < 4;
                // read @string/lmg_business_about_heading
                lmgBusinessAboutLabelAndroidStringLmgBusinessAboutHeadingBusinessNameGetName = lmgBusinessAboutLabel.getResources().getString(R.string.lmg_business_about_heading, businessNameGetNameLmgBusinessAboutLabelAndroidStringLmgBusinessAboutHeadingBusinessNameGetName);
        }
        // The About label gets its text from the formatted name but its goneIfEmpty input from the
        // description, so its visibility follows the description alone.
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdaptersKt.goneIfEmpty(this.lmgBusinessAbout, businessDescriptionGetDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lmgBusinessAbout, businessDescriptionGetDescription);
            ViewBindingAdaptersKt.goneIfEmpty(this.lmgBusinessAboutLabel, businessDescriptionGetDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lmgBusinessAboutLabel, lmgBusinessAboutLabelAndroidStringLmgBusinessAboutHeadingBusinessNameGetName);
            ViewBindingAdaptersKt.goneIfTrue(this.lmgBusinessLocationMap, businessLocationCountInt0);
            ViewBindingAdaptersKt.goneIfTrue(this.lmgBusinessLocationsDivider, businessLocationCountInt0);
            ViewBindingAdaptersKt.goneIfTrue(this.lmgBusinessNearbyLocations, businessLocationCountInt0);
            // mboundView4 uses the count-below-4 rule, so with 1 to 3 locations it gets true while
            // the map, divider and nearby list get false.
            ViewBindingAdaptersKt.goneIfTrue(this.mboundView4, businessLocationCountInt4);
        }
        // setBusiness never sets bit 0x2, so this boolean resource is read again only after
        // invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

            ViewBindingAdaptersKt.goneIfFalse(this.lmgBusinessSuggestEdit, lmgBusinessSuggestEdit.getResources().getBoolean(R.bool.lmg_supportLinksEnabled));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): business
        flag 1 (0x2L): null
    flag mapping end*/
}
