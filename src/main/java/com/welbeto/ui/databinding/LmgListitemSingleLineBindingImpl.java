/*
 * Binds a HeadlineMetaListItem to a single-line row: the headline view shows the item's headline,
 * and the meta view shows its meta text, which is then handed to goneIfEmpty for the view's
 * visibility. setItem and invalidateAll set bits in a lock-guarded dirty-flag field and request a
 * rebind. executeBindings then consumes the bits and writes both views.
 */
package com.welbeto.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welbeto.ui.BindingVariables;
import com.welbeto.ui.base.item.HeadlineMetaListItem;

public class LmgListitemSingleLineBindingImpl extends LmgListitemSingleLineBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public LmgListitemSingleLineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three views are collected by slot: 0 container, 1 headline, 2 meta.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LmgListitemSingleLineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.lmgListItemContainer.setTag(null);
        this.lmgListItemHeadline.setTag(null);
        this.lmgListItemMeta.setTag(null);
        setRootTag(root);
        // The constructor ends invalidated, so the first pass fills both views even before any
        // item is set.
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
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for any id but item, so the caller knows the value was not taken.
        boolean variableSet = true;
        if (BindingVariables.item == variableId) {
            setItem((HeadlineMetaListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(HeadlineMetaListItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind here.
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
        java.lang.String itemListItemMeta = null;
        com.welbeto.ui.base.item.HeadlineMetaListItem item = mItem;

        // Example: flags of 0x2 after invalidateAll give 0x2 & 0x3 = 0x2, so the item is read; a
        // null item leaves both strings null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.listItemHeadline
                    itemListItemHeadlineItemListItemHeadline = item.getListItemHeadline();
                    // read item.listItemMeta
                    itemListItemMeta = item.getListItemMeta();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lmgListItemHeadline, itemListItemHeadlineItemListItemHeadline);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lmgListItemMeta, itemListItemMeta);
            // Visibility is applied after the text, from the same meta value.
            com.welbeto.ui.databinding.ViewBindingAdaptersKt.goneIfEmpty(this.lmgListItemMeta, itemListItemMeta);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
