/*
 * Binds a PunchCardProgress item to the CircleProgressView of a punch card progress layout by
 * copying the item's current and total counts into the view. setPunchCardItem stores the item,
 * raises dirty bit 0x1 and requests a rebind, while invalidateAll replaces the flags with 0x2 and
 * also requests one. executeBindings then takes and clears the flags under the object's lock,
 * reads both counts from a local copy of the item, and writes them to the view. When no item is
 * set it passes null for both counts. The constructor calls invalidateAll, so the first pass runs
 * before any item is assigned.
 */
package com.welbeto.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welbeto.ui.BindingVariables;
import com.welbeto.ui.R;

public class LmgLayoutPunchCardProgressBindingImpl extends LmgLayoutPunchCardProgressBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The progress text view is looked up by its id and placed at index 2 of the bindings
        // array, which the private constructor casts to TextView.
        sViewsWithIds.put(R.id.lmg_punch_card_progress_text, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LmgLayoutPunchCardProgressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 3 views: the root ConstraintLayout at index 0, the
        // progress view at 1 and the text view at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LmgLayoutPunchCardProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.welbeto.ui.punchcard.CircleProgressView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.lmgPunchCardProgress.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the progress view gets its values even if no item is ever
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind with no variable change, and it still passes the 0x3
                // mask in executeBindings (0x2 & 0x3 = 2).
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
        if (BindingVariables.punchCardItem == variableId) {
            setPunchCardItem((com.welbeto.ui.punchcard.PunchCardProgress) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPunchCardItem(@Nullable com.welbeto.ui.punchcard.PunchCardProgress PunchCardItem) {
        this.mPunchCardItem = PunchCardItem;
        synchronized(this) {
            // OR keeps an already pending 0x2, so a requested full rebind is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.punchCardItem);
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
            // The flags are copied and cleared under the lock, so a setter that runs during this
            // pass sets its bit again and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.welbeto.ui.punchcard.PunchCardProgress mPunchCardItem = this.mPunchCardItem;
        java.lang.Integer punchCardItemProgressCurrent = null;
        java.lang.Integer punchCardItemProgressTotal = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (mPunchCardItem != null) {
                    // read PunchCardItem.punchCardProgressCurrent
                    punchCardItemProgressCurrent = mPunchCardItem.getPunchCardProgressCurrent();
                    // read PunchCardItem.punchCardProgressTotal
                    punchCardItemProgressTotal = mPunchCardItem.getPunchCardProgressTotal();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.lmgPunchCardProgress.setProgressCurrent(punchCardItemProgressCurrent);
            this.lmgPunchCardProgress.setProgressTotal(punchCardItemProgressTotal);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): PunchCardItem
        flag 1 (0x2L): null
        flag mapping end*/
}
