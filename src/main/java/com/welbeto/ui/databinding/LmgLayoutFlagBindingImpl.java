/*
 * Shows a FlaggedItem's flag in the lmgFlag TextView. setFlaggedItem stores the item, sets dirty
 * bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings later reads and
 * clears the bits under the object's lock and, if either bit is set, hands the item's Flag to
 * FlagBindingAdapterKt.flag.
 */
package com.welbeto.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welbeto.ui.BR;

public class LmgLayoutFlagBindingImpl extends LmgLayoutFlagBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because both views are found by their binding tags; no view is bound by id alone.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public LmgLayoutFlagBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 is the root FrameLayout and index 1 the flag TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludedLayouts, sViewsWithIds));
    }
    private LmgLayoutFlagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.lmgFlag.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping bit 0x1; this is harmless because
                // executeBindings tests both bits with mask 0x3.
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
        // Accepts only BR.flaggedItem and returns false for other ids; a value of another type
        // throws ClassCastException on the cast.
        boolean variableSet = true;
        if (BR.flaggedItem == variableId) {
            setFlaggedItem((com.welbeto.ui.data.FlaggedItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFlaggedItem(@Nullable com.welbeto.ui.data.FlaggedItem FlaggedItem) {
        this.mFlaggedItem = FlaggedItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.flaggedItem);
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
            // Copying and zeroing inside the lock means a setter called during this pass sets new
            // bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welbeto.domain.data.Flag flaggedItemFlag = null;
        com.welbeto.ui.data.FlaggedItem flaggedItem = mFlaggedItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the flag null, and that null is still passed to the adapter
                // below.
                if (flaggedItem != null) {
                    // read flaggedItem.flag
                    flaggedItemFlag = flaggedItem.getFlag();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            FlagBindingAdapterKt.flag(this.lmgFlag, flaggedItemFlag);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): flaggedItem
        flag 1 (0x2L): null
    flag mapping end*/
}
