/*
 * Fills a location list item from a LocationListItem. The name goes to the name text, the Address
 * goes to setFullAddress on the address text, and the phone, website and LatLng go to adapters on
 * the call, website and directions buttons. setItem raises dirty bit 0x1 and invalidateAll sets
 * 0x2. executeBindings takes and clears the flags under the lock, reads all five values from a
 * local copy of the item, and applies them in one block. A null item sends null to every adapter.
 * The divider and options button are mapped but receive no data.
 */
package com.welbeto.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welbeto.ui.R;

public class LmgListitemLocationBindingImpl extends LmgListitemLocationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The divider and options button are found by id and placed at indices 7 and 8.
        sViewsWithIds.put(R.id.lmg_location_divider, 7);
        sViewsWithIds.put(R.id.lmg_location_options, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.cardview.widget.CardView cardView;

    public LmgListitemLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 9 slots: card view 0, root layout 1, name 2, address 3, directions 4, call 5,
        // website 6, divider 7 and options 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LmgListitemLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (com.welbeto.ui.common.DrawableTintButton) bindings[5]
            , (com.welbeto.ui.common.DrawableTintButton) bindings[4]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageButton) bindings[8]
            , (com.welbeto.ui.common.DrawableTintButton) bindings[6]
            );
        // Tags are cleared on the bound views and the two containers; the divider and options
        // button, found by id, are not touched.
        this.lmgLocationAddress.setTag(null);
        this.lmgLocationCall.setTag(null);
        this.lmgLocationDirections.setTag(null);
        this.lmgLocationName.setTag(null);
        this.lmgLocationWebsite.setTag(null);
        // The card view and the inner ConstraintLayout are kept only as private fields, and no
        // data is bound to them.
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the 0x3 mask, so all five bound views are updated.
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
        // Only the item id is accepted; any other id returns false.
        if (com.welbeto.ui.BindingVariables.item == variableId) {
            setItem((com.welbeto.ui.data.viewmodel.LocationListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.welbeto.ui.data.viewmodel.LocationListItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.welbeto.ui.BindingVariables.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and then cleared under the lock, so a concurrent setItem raises
            // its bit for another pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.welbeto.ui.data.viewmodel.LocationListItem mItem = this.mItem;
        java.lang.String itemPhone = null;
        java.lang.String itemName = null;
        com.welbeto.domain.data.Address itemAddress = null;
        java.lang.String itemWebsite = null;
        com.google.android.gms.maps.model.LatLng itemLatLng = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Each getter is called once per pass, and all five values stay null when no item
                // is set.
                if (mItem != null) {
                    // read item.phone
                    itemPhone = mItem.getPhone();
                    // read item.name
                    itemName = mItem.getName();
                    // read item.address
                    itemAddress = mItem.getAddress();
                    // read item.website
                    itemWebsite = mItem.getWebsite();
                    // read item.latLng
                    itemLatLng = mItem.getLatLng();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdaptersKt.setFullAddress(this.lmgLocationAddress, itemAddress);
            ViewBindingAdaptersKt.disabledIfNullOrEmpty(this.lmgLocationCall, itemPhone);
            // The directions button depends on the LatLng, not on the address text.
            ViewBindingAdaptersKt.disabledIfNull(this.lmgLocationDirections, itemLatLng);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lmgLocationName, itemName);
            ViewBindingAdaptersKt.disabledIfNullOrEmpty(this.lmgLocationWebsite, itemWebsite);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag mapping end*/
}
