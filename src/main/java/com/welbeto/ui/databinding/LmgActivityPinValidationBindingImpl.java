/*
 * Binds the PIN validation screen to a PinValidationViewModel. The view model's getReady()
 * LiveData decides whether the submit button is enabled. Its getSending() LiveData disables the
 * input while true, and is also handed, together with the progress bar, to goneIfFalse. Setters
 * and LiveData callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings later
 * takes and clears those bits under the object lock, then touches just the views whose bits are
 * set. The two LiveData sources sit in local field slots 0 and 1, and onFieldChange uses those
 * slots to map a change back to its bit.
 */
package com.welbeto.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welbeto.ui.BindingVariables;
import com.welbeto.ui.R;
import com.welbeto.ui.pin.PinValidationViewModel;

public class LmgActivityPinValidationBindingImpl extends LmgActivityPinValidationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that have ids but no expressions to binding-array slots 4 to 6, so
     * mapBindings can place them by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lmg_pin_validation_toolbar, 4);
        sViewsWithIds.put(R.id.lmg_pin_validation_title, 5);
        sViewsWithIds.put(R.id.lmg_pin_validation_description, 6);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    /**
     * Starts with every bit set so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x8. The flag mapping at the end of the class lists what each
     * bit means.
     */
    private long mDirtyFlags = -1L;
    public LmgActivityPinValidationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root, 1 to 3 are the bound input, submit button and progress bar
        // found by tag, and 4 to 6 are the id-only views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LmgActivityPinValidationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two LiveData observer slots. The cast views must follow the superclass
        // constructor's parameter order, which differs from slot order.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        // Clears the lookup tags now that the views are held in fields.
        this.lmgPinValidationInput.setTag(null);
        this.lmgPinValidationProgress.setTag(null);
        this.lmgPinValidationSubmit.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a full first pass so every bound view gets a value even before a view model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR. Bit 0x8 alone matches both the 0xd and 0xe masks in
                // executeBindings, so every bound view is refreshed.
                mDirtyFlags = 0x8L;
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
        // Any other variable id leaves state untouched and returns false, telling the caller the
        // variable was not consumed.
        if (BindingVariables.viewModel == variableId) {
            setViewModel((PinValidationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PinValidationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both masks, so a new view model, or null, re-reads both LiveData
            // sources and re-registers their observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the first argument of the updateLiveDataRegistration calls: 0 for
        // getReady(), 1 for getSending().
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsSending((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsEnabled, int fieldId) {
        // Only a whole-value change (_all) marks bit 0x1 and returns true so a rebind is
        // scheduled; any other field id is ignored.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSending(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsSending, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
            // Snapshotting and zeroing under the lock means a change that arrives during this pass
            // sets fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsEnabled = null;
        boolean viewModelIsEnabledGetValue1 = false;
        java.lang.Boolean viewModelIsEnabledGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsSending = null;
        boolean sendingBooleanValue = false;
        boolean viewModelIsSendingInverseValue1 = false;
        com.welbeto.ui.pin.PinValidationViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelIsSendingGetValue = null;
        boolean viewModelIsSendingInverseValue = false;

        if ((dirtyFlags & 0xfL) != 0) {



                // Example: a getReady() change sets 0x1. Since 0x1 & 0xd = 1, this block runs,
                // while 0x1 & 0xe = 0 skips the sending block and its views.
                if ((dirtyFlags & 0xdL) != 0) {

                        // read viewModel.isEnabled
                        viewModelIsEnabled = null;
                    if (viewModel != null) {
                        // read viewModel.getReady()
                        viewModelIsEnabled = viewModel.getReady();
                    }
                    // Moves the observer in slot 0 to the current LiveData, or drops it when the
                    // view model is null.
                    updateLiveDataRegistration(0, viewModelIsEnabled);


                    if (viewModelIsEnabled != null) {
                        // read viewModel.getReady().getValue()
                        viewModelIsEnabledGetValue = viewModelIsEnabled.getValue();
                    }


                    // read safeUnbox(viewModel.getReady().getValue())
                    viewModelIsEnabledGetValue1 = ViewDataBinding.safeUnbox(viewModelIsEnabledGetValue);
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        // read viewModel.isSending
                        viewModelIsSending = null;
                    if (viewModel != null) {
                        // read viewModel.getSending()
                        viewModelIsSending = viewModel.getSending();
                    }
                    updateLiveDataRegistration(1, viewModelIsSending);


                    if (viewModelIsSending != null) {
                        // read viewModel.getSending().getValue()
                        viewModelIsSendingGetValue = viewModelIsSending.getValue();
                    }


                    // read safeUnbox(viewModel.getSending().getValue())
                    sendingBooleanValue = ViewDataBinding.safeUnbox(viewModelIsSendingGetValue);
                    // read !safeUnbox(viewModel.getSending().getValue())
                    viewModelIsSendingInverseValue = ViewDataBinding.safeUnbox(sendingBooleanValue);
                    // The input is enabled exactly when sending is false. A missing value counts
                    // as not sending, so the input stays enabled.
                    viewModelIsSendingInverseValue1 = !viewModelIsSendingInverseValue;
                }
            }

        // Writes use the same masks as the reads, so a view whose source did not change keeps its
        // last state.
        if ((dirtyFlags & 0xeL) != 0) {

            this.lmgPinValidationInput.setEnabled(viewModelIsSendingInverseValue1);
            com.welbeto.ui.databinding.ViewBindingAdaptersKt.goneIfFalse(this.lmgPinValidationProgress, sendingBooleanValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.lmgPinValidationSubmit.setEnabled(viewModelIsEnabledGetValue1);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isEnabled
        flag 1 (0x2L): viewModel.isSending
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
