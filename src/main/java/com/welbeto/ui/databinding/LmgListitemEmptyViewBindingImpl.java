/*
 * Shows an EmptyViewListItem's message in the layout's single TextView, which is also its root.
 * setItem raises dirty bit 0x1 and invalidateAll sets 0x2. executeBindings takes and clears the
 * flags under the lock, reads the message as a BindingString and passes it to
 * ViewBindingAdaptersKt.setText. When no item is set it passes null.
 */
package com.welbeto.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welbeto.ui.BindingVariables;

public class LmgListitemEmptyViewBindingImpl extends LmgListitemEmptyViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView textView;

    public LmgListitemEmptyViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A single slot: the root TextView at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LmgListitemEmptyViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.textView = (android.widget.TextView) bindings[0];
        // Clears the tag used to find the view during mapping.
        this.textView.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the text is set even before an item arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the 0x3 mask in executeBindings and forces a full rebind.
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
        // Any id other than item returns false and leaves the binding unchanged.
        if (BindingVariables.item == variableId) {
            setItem((com.welbeto.ui.base.item.EmptyViewListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.welbeto.ui.base.item.EmptyViewListItem Item) {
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
            // Clearing under the lock lets a setItem that runs during this pass raise its bit
            // again for the next pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.welbeto.ui.base.item.EmptyViewListItem mItem = this.mItem;
        BindingString itemMessage = null;

        // The 0x3 mask covers both an item change (0x1) and an invalidation (0x2), so either one
        // rereads the message.
        if ((dirtyFlags & 0x3L) != 0) {



                if (mItem != null) {
                    // read item.message
                    itemMessage = mItem.getMessage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdaptersKt.setText(this.textView, itemMessage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag mapping end*/
}
