/*
 * Concrete binding for the announcement layout. It maps two views, a root FrameLayout and the
 * label, and observes nothing, so only setItem or invalidateAll triggers work. Both of these set a
 * flag and request a rebind. executeBindings then clears the flags, writes the item into the label
 * and hides the frame when the item is null.
 */
package com.welbeto.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welbeto.ui.BindingVariables;

public class LmgLayoutAnnouncementBindingImpl extends LmgLayoutAnnouncementBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * Bit 0x1 marks a new item and 0x2 marks invalidateAll. The initial all-ones value makes
     * hasPendingBindings true even before the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public LmgLayoutAnnouncementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LmgLayoutAnnouncementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observer slots: no observable is ever registered, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.lmgInlineBannerLabel.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Set to 0x2 rather than ORed in. The only evaluation mask, 0x3, includes this bit, so
            // a full pass still happens.
            mDirtyFlags = 2L;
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
        // Any other id returns false and stores nothing.
        if (BindingVariables.item == variableId) {
            setItem((com.welbeto.ui.data.viewmodel.Announcement) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.welbeto.ui.data.viewmodel.Announcement Item) {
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
            mDirtyFlags = 0;
        }
        com.welbeto.ui.data.viewmodel.Announcement item = mItem;
        // The item bit and the invalidate bit lead to the same update, since the item is the only
        // input.
        if ((dirtyFlags & 0x3L) != 0) {

                ViewBindingAdaptersKt.setText(this.lmgInlineBannerLabel, item);
                // A null item hides the whole frame, so the label text set just above is not
                // shown.
                ViewBindingAdaptersKt.goneIfNull(this.mboundView0, item);
        }
    }
}
