/*
 * Fills a location-list row from a PunchCardListItem: the headline text view gets the item's
 * headline, and the subheadline view gets its subheadline or is hidden when there is none. Setting
 * the item or invalidating marks bits in a shared dirty-flag field under the instance lock and
 * schedules a rebind. executeBindings later consumes those bits and pushes the values into the
 * views.
 */
package com.welbeto.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welbeto.ui.BindingVariables;
import com.welbeto.ui.base.item.PunchCardListItem;

public class LmgListitemLocationListBindingImpl extends LmgListitemLocationListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public LmgListitemLocationListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The root is scanned for 3 bound views, which the private constructor casts by slot:
        // container 0, headline 1, subheadline 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LmgListitemLocationListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.lmgListItemContainer.setTag(null);
        this.lmgListItemHeadline.setTag(null);
        this.lmgListItemSubheadline.setTag(null);
        setRootTag(root);
        // Starting invalidated means the first binding pass writes every view even if setItem is
        // never called.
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
            // The flags start as all ones and drop to zero only after executeBindings has taken
            // them, so a fresh binding reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingVariables.item == variableId) {
            setItem((PunchCardListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(PunchCardListItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // The bit is set before listeners are notified and a rebind is requested, so the
            // scheduled pass sees this change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.item);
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
            mDirtyFlags = 0;
        }
        java.lang.String itemListItemHeadlineItemListItemHeadline = null;
        com.welbeto.ui.databinding.BindingString itemListItemSubheadline = null;
        com.welbeto.ui.base.item.PunchCardListItem item = mItem;

        // Example: setItem alone leaves the flags at 0x1, and 0x1 & 0x3 is non-zero, so the item
        // is read; with flags at 0, nothing is read or written.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.listItemHeadline
                    itemListItemHeadlineItemListItemHeadline = item.getListItemHeadline();
                    // read item.listItemSubheadline
                    itemListItemSubheadline = item.getListItemSubheadline();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lmgListItemHeadline, itemListItemHeadlineItemListItemHeadline);
            com.welbeto.ui.databinding.ViewBindingAdaptersKt.goneIfNull(this.lmgListItemSubheadline, itemListItemSubheadline);
            com.welbeto.ui.databinding.ViewBindingAdaptersKt.setText(this.lmgListItemSubheadline, itemListItemSubheadline);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
