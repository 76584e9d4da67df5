/*
 * Binds an InlineBanner to a label, a message and the root LinearLayout. setItem stores the
 * banner, marks bit 0x1 in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears the bits under the lock and pushes the banner's label and message into their TextViews,
 * with a goneIfNull call after each. It finally passes the banner itself to setVisibility on the
 * root.
 */
package com.welbeto.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welbeto.ui.BR;

public class LmgLayoutInlineBannerBindingImpl extends LmgLayoutInlineBannerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LmgLayoutInlineBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root LinearLayout at 0, the label at 1 and the message at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludedLayouts, sViewsWithIds));
    }
    private LmgLayoutInlineBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields, which is why onFieldChange below always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.lmgInlineBannerLabel.setTag(null);
        this.lmgInlineBannerMessage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits with 0x2 only; the banner views still refresh because both
                // bits share the 0x3 test.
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
        // Returns true only for BR.item; a value that is not an InlineBanner throws
        // ClassCastException.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.welbeto.ui.data.viewmodel.InlineBanner) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.welbeto.ui.data.viewmodel.InlineBanner Item) {
        // The banner is stored before its bit is set, so the pass that sees bit 0x1 reads this
        // value.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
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
            // Snapshot then clear under the lock, so a setItem during this pass schedules another
            // pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindingString itemMessage = null;
        BindingString itemLabel = null;
        com.welbeto.ui.data.viewmodel.InlineBanner item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {


                // With a null item both label and message stay null, and the root receives null in
                // setVisibility.
                if (item != null) {
                    // read item.message
                    itemMessage = item.getMessage();
                    // read item.label
                    itemLabel = item.getLabel();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Label and message are handled independently, so a banner with only a message passes
            // null for the label while the message still gets its text.
            ViewBindingAdaptersKt.setText(this.lmgInlineBannerLabel, itemLabel);
            ViewBindingAdaptersKt.goneIfNull(this.lmgInlineBannerLabel, itemLabel);
            ViewBindingAdaptersKt.setText(this.lmgInlineBannerMessage, itemMessage);
            ViewBindingAdaptersKt.goneIfNull(this.lmgInlineBannerMessage, itemMessage);
            ViewBindingAdaptersKt.setVisibility(this.mboundView0, item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
