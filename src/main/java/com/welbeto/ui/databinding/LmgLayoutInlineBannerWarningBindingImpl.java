/*
 * Binds a warning banner layout whose one data-driven view is a message TextView showing the
 * expiry text of a RedeemCouponViewModel. Setting the view model, or a change in its expiryText
 * LiveData, sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears
 * those bits under the object lock and re-reads expiryText. It keeps that LiveData observed in
 * local field slot 0 and pushes its current value into the TextView.
 */
package com.welbeto.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welbeto.ui.R;
import com.welbeto.ui.BindingVariables;

public class LmgLayoutInlineBannerWarningBindingImpl extends LmgLayoutInlineBannerWarningBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the icon has an id but no expression, and it fills slot 2 of the three-slot
        // bindings array. The root (slot 0) and the message (slot 1) are found by their binding
        // tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lmg_time_icon_image, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LmgLayoutInlineBannerWarningBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LmgLayoutInlineBannerWarningBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved, and it is used for the expiryText LiveData registered
        // in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        this.lmgInlineBannerMessage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x4, which lies inside the 0x7 mask, so the
        // first executeBindings takes every branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (BindingVariables.viewModel == variableId) {
            setViewModel((com.welbeto.ui.redeemcoupon.RedeemCouponViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.welbeto.ui.redeemcoupon.RedeemCouponViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 lies inside the 0x7 mask of executeBindings, so the next pass re-reads
            // expiryText from the new view model. A null view model leaves the message bound to
            // null.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field, so any other slot yields false.
                return onChangeViewModelExpiryText((androidx.lifecycle.LiveData<BindingString>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelExpiryText(androidx.lifecycle.LiveData<BindingString> ViewModelExpiryText, int fieldId) {
        // A change of the LiveData is reported under _all and marks the value dirty. Returning false means no
        // rebind is requested.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Because the flags are cleared under the lock, a change that arrives while views are
            // being set marks new bits for a later pass instead of being lost.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<BindingString> viewModelExpiryText = null;
        com.welbeto.ui.redeemcoupon.RedeemCouponViewModel viewModel = mViewModel;
        BindingString viewModelExpiryTextGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.expiryText
                    viewModelExpiryText = viewModel.getExpiryText();
                }
                // Called even with null, so switching to a null view model, or to one with a null
                // expiryText, replaces the registration held in slot 0 for the previous LiveData.
                updateLiveDataRegistration(0, viewModelExpiryText);


                if (viewModelExpiryText != null) {
                    // read viewModel.expiryText.getValue()
                    viewModelExpiryTextGetValue = viewModelExpiryText.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: setViewModel(vm) sets 0x2, and this pass reads
            // vm.getExpiryText().getValue() and hands it to setText. A later LiveData change sets
            // 0x1 and repeats only this read and set.
            com.welbeto.ui.databinding.ViewBindingAdaptersKt.setText(this.lmgInlineBannerMessage, viewModelExpiryTextGetValue);
        }
    }
    /**
     * Starts with all bits set until the constructor's invalidateAll overwrites it. Any nonzero
     * value makes hasPendingBindings return true.
     */
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.expiryText
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
