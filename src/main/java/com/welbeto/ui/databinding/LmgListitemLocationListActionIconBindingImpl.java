/*
 * Binds one PunchCardListItem to a row with a container, a headline text view and a subheadline
 * text view. setItem or invalidateAll records a dirty bit and asks for a rebind. executeBindings
 * later takes and clears those bits, reads the headline and subheadline from the item, writes the
 * headline text and hides the subheadline when it is null. The dirty-flag field is shared between
 * callers and the binding pass and is touched only under the instance lock.
 */
package com.welbeto.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welbeto.ui.BindingVariables;
import com.welbeto.ui.base.item.PunchCardListItem;

public class LmgListitemLocationListActionIconBindingImpl extends LmgListitemLocationListActionIconBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public LmgListitemLocationListActionIconBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 3-slot array from the inflated root: slot 0 is the container, 1 the
        // headline and 2 the subheadline, as the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LmgListitemLocationListActionIconBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.lmgListItemContainer.setTag(null);
        this.lmgListItemHeadline.setTag(null);
        this.lmgListItemSubheadline.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit and 0x1 is the item bit. Both fall inside the 0x3
                // mask that executeBindings tests, so either one forces a full rewrite of every
                // view.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the item variable is handled; any other id returns false, and a value of the wrong
        // type fails the cast.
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
        // The bits are copied and zeroed under the lock, so a setItem that arrives mid-pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemListItemHeadlineItemListItemHeadline = null;
        com.welbeto.ui.databinding.BindingString itemListItemSubheadline = null;
        com.welbeto.ui.base.item.PunchCardListItem item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item both values stay null, so the headline is cleared and the
                // subheadline is hidden.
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
