/*
 * Fills the banner action list item from a HeadlineMetaListItem. The headline string goes to the
 * headline view, and the meta string is both the action button's text and the input to goneIfEmpty
 * for that button. Setting the item raises dirty bit 0x1 and invalidateAll sets 0x2.
 * executeBindings clears the flags under the lock before it reads the item. A null item sends null
 * to all three adapter calls.
 */
package com.welbeto.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welbeto.ui.BindingVariables;

public class LmgListitemBannerActionBindingImpl extends LmgListitemBannerActionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id alone, so no id table is needed.
        sViewsWithIds = null;
    }

    public LmgListitemBannerActionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 3 slots: the container at index 0, the headline at 1 and the action button at
        // 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LmgListitemBannerActionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array indices differ from parameter order: the button at index 2 comes first, then the
        // container at 0 and the headline at 1.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.lmgListItemAction.setTag(null);
        this.lmgListItemContainer.setTag(null);
        this.lmgListItemHeadline.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, drops any pending 0x1, but 0x2 alone still passes the 0x3
                // mask, so every view is rebound.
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
        // Only the item variable is accepted; any other id returns false and changes nothing.
        if (BindingVariables.item == variableId) {
            setItem((com.welbeto.ui.base.item.HeadlineMetaListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.welbeto.ui.base.item.HeadlineMetaListItem Item) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setItem that races with this pass raises its bit
            // again for a later pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.welbeto.ui.base.item.HeadlineMetaListItem mItem = this.mItem;
        java.lang.String itemListItemMeta = null;
        java.lang.String itemListItemHeadline = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (mItem != null) {
                    // read item.listItemMeta
                    itemListItemMeta = mItem.getListItemMeta();
                    // read item.listItemHeadline
                    itemListItemHeadline = mItem.getListItemHeadline();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lmgListItemAction, itemListItemMeta);
            // Runs after setText with the same string, so the button's text and visibility come
            // from one read of the item.
            ViewBindingAdaptersKt.goneIfEmpty(this.lmgListItemAction, itemListItemMeta);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lmgListItemHeadline, itemListItemHeadline);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag mapping end*/
}
