/*
 * Binds a redemption screen's button area to two view models: a shared one supplying the offer,
 * loading, redemption-enabled, identified and join-label sources, and a per-screen one supplying
 * loading and a redemption display state. Setters and observer callbacks only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and re-reads
 * only the sources whose masks are hit. It re-registers observers on whichever LiveData or
 * ObservableField objects it finds, then pushes the results into six views. Branch outcomes are
 * folded back into the local flag copy, so later reads happen only when a result depends on them.
 */
package com.welbeto.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.welbeto.domain.data.Offer;
import com.welbeto.ui.BindingVariables;
import com.welbeto.ui.common.ButtonBindingsKt;
import com.welbeto.ui.redemption.RedemptionSharedViewModel;
import com.welbeto.ui.redemption.RedemptionStateDisplayModel;
import com.welbeto.ui.redemption.RedemptionViewModel;

public class LmgFragmentRedemptionButtonBindingImpl extends LmgFragmentRedemptionButtonBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // Bits 0x1-0x80 mark the observed fields, 0x100/0x200 the variables, 0x400 invalidateAll;
    // higher bits record branch results taken inside executeBindings.
    private long mDirtyFlags = -1L;

    public LmgFragmentRedemptionButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and returns an array of six views, indexed as the
        // superclass constructor below expects them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LmgFragmentRedemptionButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observer slots. It must match the localFieldId cases 0 through 7
        // in onFieldChange and the slot numbers passed to the registration calls in
        // executeBindings.
        super(bindingComponent, root, 8
            , (com.welbeto.ui.common.AutoTextContentButton) bindings[5]
            , (android.widget.Button) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.Button) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // This runs after mapBindings has already found the views, so clearing their tags does not
        // affect that lookup.
        this.lmgJoinRewardsButton.setTag(null);
        this.lmgRedemptionButton.setTag(null);
        this.lmgRedemptionButtonContainer.setTag(null);
        this.lmgRedemptionButtonLoading.setTag(null);
        this.lmgRedemptionButtonProgress.setTag(null);
        this.lmgRedemptionCaption.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flag value with the single invalidate bit and requests a
        // rebind, so the first executeBindings evaluates every expression once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. Bit 0x400 alone is part of every evaluation mask in
            // executeBindings except 0x42800, and that mask is reached through branch bits set
            // during the same pass.
            mDirtyFlags = 1024L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit, including the lone invalidate bit, counts as pending work; only
            // executeBindings sets the field back to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for a variable id this layout does not declare, so the caller can tell
        // that nothing was stored. A value of the wrong type for a known id fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (BindingVariables.sharedViewModel == variableId) {
            setSharedViewModel((com.welbeto.ui.redemption.RedemptionSharedViewModel) variable);
        }
        else if (BindingVariables.viewModel == variableId) {
            setViewModel((com.welbeto.ui.redemption.RedemptionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSharedViewModel(@Nullable com.welbeto.ui.redemption.RedemptionSharedViewModel SharedViewModel) {
        // Bit 0x100 sits in every mask that reads from the shared model, so replacing the model
        // makes the next pass re-read and re-register all shared sources. A null model leaves
        // those values at false or null.
        this.mSharedViewModel = SharedViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BindingVariables.sharedViewModel);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.welbeto.ui.redemption.RedemptionViewModel ViewModel) {
        // Bit 0x200 likewise covers every mask that reads from the per-screen model. With null,
        // loading reads as false and the display state is treated as absent.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration or
        // updateLiveDataRegistration in executeBindings, so case n must cast to the type
        // registered in slot n. Unknown slots return false and schedule nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeSharedViewModelIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeSharedViewModelIsRedemptionEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeSharedViewModelIsIdentified((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeSharedViewModelLabelJoinRewards((androidx.lifecycle.LiveData<BindingString>) object, fieldId);
            case 5 :
                return onChangeViewModelRedemptionState((androidx.lifecycle.LiveData<com.welbeto.ui.redemption.RedemptionStateDisplayModel>) object, fieldId);
            case 6 :
                return onChangeSharedViewModelOffer((androidx.lifecycle.MutableLiveData<com.welbeto.domain.data.Offer>) object, fieldId);
            case 7 :
                return onChangeViewModelRedemptionStateLabel((androidx.lifecycle.LiveData<BindingString>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        // Only a whole-value change (the _all id) marks the slot dirty and returns true so that a
        // rebind is scheduled; other property ids are ignored. Each handler below follows this
        // pattern with its own bit.
        if (fieldId == com.welbeto.ui.BindingVariables._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSharedViewModelIsLoading(androidx.lifecycle.LiveData<java.lang.Boolean> SharedViewModelIsLoading, int fieldId) {
        if (fieldId == com.welbeto.ui.BindingVariables._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSharedViewModelIsRedemptionEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> SharedViewModelIsRedemptionEnabled, int fieldId) {
        if (fieldId == com.welbeto.ui.BindingVariables._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSharedViewModelIsIdentified(androidx.databinding.ObservableField<java.lang.Boolean> SharedViewModelIsIdentified, int fieldId) {
        if (fieldId == com.welbeto.ui.BindingVariables._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSharedViewModelLabelJoinRewards(androidx.lifecycle.LiveData<BindingString> SharedViewModelLabelJoinRewards, int fieldId) {
        if (fieldId == com.welbeto.ui.BindingVariables._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRedemptionState(androidx.lifecycle.LiveData<com.welbeto.ui.redemption.RedemptionStateDisplayModel> ViewModelRedemptionState, int fieldId) {
        if (fieldId == com.welbeto.ui.BindingVariables._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSharedViewModelOffer(androidx.lifecycle.MutableLiveData<com.welbeto.domain.data.Offer> SharedViewModelOffer, int fieldId) {
        if (fieldId == com.welbeto.ui.BindingVariables._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRedemptionStateLabel(androidx.lifecycle.LiveData<BindingString> ViewModelRedemptionStateLabel, int fieldId) {
        if (fieldId == com.welbeto.ui.BindingVariables._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock. A change that arrives while this pass
            // runs therefore sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RedemptionSharedViewModel sharedViewModel = mSharedViewModel;
        RedemptionViewModel viewModel = mViewModel;
        boolean sharedViewModelIsIdentifiedGetBoolean = false;
        BindingString sharedViewModelLabelJoinRewardsLiveDataValue = null;
        MutableLiveData<Offer> sharedViewModelOffer = null;
        Offer sharedViewModelOfferValue = null;
        boolean sharedViewModelOfferIsLoyalty = false;
        boolean sharedViewModelOfferIsNotLoyalty = false;
        boolean viewModelIsLoadingLiveDataValueUnboxed = false;
        BindingString viewModelRedemptionStateUsageInfo = null;
        boolean viewModelRedemptionStateIsUsable = false;
        BindingString viewModelRedemptionStateTextLiveDataValue = null;
        boolean sharedViewModelIsLoadingLiveDataValueUnboxed = false;
        boolean sharedViewModelIsRedemptionEnabledLiveDataValueUnboxed = false;

        // 0x55a groups the shared-model sources (identified, join label, offer, shared loading)
        // with the two variable bits and the invalidate bit.
        if ((dirtyFlags & 0x55aL) != 0) {
            if ((dirtyFlags & 0x508L) != 0) {
                ObservableField<Boolean> sharedViewModelIsIdentified = null;
                if (sharedViewModel != null) {
                    // read sharedViewModel.isIdentified
                    sharedViewModelIsIdentified = sharedViewModel.getIdentified();
                }
                // Points observer slot 3 at the current ObservableField, or drops it when null, so
                // later changes to the field arrive through onFieldChange case 3.
                updateRegistration(3, sharedViewModelIsIdentified);

                Boolean sharedViewModelIsIdentifiedGet = null;
                if (sharedViewModelIsIdentified != null) {
                    // read sharedViewModel.isIdentified.get()
                    sharedViewModelIsIdentifiedGet = sharedViewModelIsIdentified.get();
                }
                // A null model, a null field or a null stored value all leave the identified flag
                // at false.
                if (sharedViewModelIsIdentifiedGet != null) {
                    sharedViewModelIsIdentifiedGetBoolean = sharedViewModelIsIdentifiedGet.booleanValue();
                }
            }
            if ((dirtyFlags & 0x510L) != 0) {
                LiveData<BindingString> sharedViewModelLabelJoinRewards = null;
                if (sharedViewModel != null) {
                    // read sharedViewModel.getJoinButtonText()
                    sharedViewModelLabelJoinRewards = sharedViewModel.getJoinButtonText();
                }
                updateLiveDataRegistration(4, sharedViewModelLabelJoinRewards);

                if (sharedViewModelLabelJoinRewards != null) {
                    sharedViewModelLabelJoinRewardsLiveDataValue = sharedViewModelLabelJoinRewards.getValue();
                }
            }
            // Shared loading (0x2) is in this mask because the join button's visibility at the end
            // depends on both the offer and shared loading.
            if ((dirtyFlags & 0x542L) != 0) {
                if (sharedViewModel != null) {
                    // read sharedViewModel.offer
                    sharedViewModelOffer = sharedViewModel.getOffer();
                }
                updateLiveDataRegistration(6, sharedViewModelOffer);

                if (sharedViewModelOffer != null) {
                    // read sharedViewModel.offer.value
                    sharedViewModelOfferValue = sharedViewModelOffer.getValue();
                }
                // Without an offer value isLoyalty stays false, so a missing offer is handled the
                // same as a non-loyalty one.
                if (sharedViewModelOfferValue != null) {
                    // read sharedViewModel.offer.value.isLoyalty
                    sharedViewModelOfferIsLoyalty = sharedViewModelOfferValue.isLoyalty();
                }
                sharedViewModelOfferIsNotLoyalty = !sharedViewModelOfferIsLoyalty;
                // Records the branch taken. 0x800, set for a loyalty offer, feeds the 0x42800
                // block, so shared loading is read only when the join button expression needs it.
                if (sharedViewModelOfferIsNotLoyalty) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
            }
        }
        if ((dirtyFlags & 0x7e7L) != 0) {
            // 0x743 covers both loading sources, the offer and the model bits, because the loading
            // indicators and the redemption button's visibility are derived from them.
            if ((dirtyFlags & 0x743L) != 0) {
                LiveData<Boolean> viewModelIsLoading = null;
                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading();
                }
                updateLiveDataRegistration(0, viewModelIsLoading);

                // safeUnbox turns a null model, a null LiveData or an unset value into false.
                viewModelIsLoadingLiveDataValueUnboxed = ViewDataBinding.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.getValue() : null);
                // 0x2000 (not loading) also feeds the 0x42800 block: shared loading matters for
                // the combined loading flag only when this model is not loading.
                if (viewModelIsLoadingLiveDataValueUnboxed) {
                    dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x7a4L) != 0) {
                LiveData<RedemptionStateDisplayModel> viewModelRedemptionState = null;
                if (viewModel != null) {
                    // read viewModel.getDisplayState()
                    viewModelRedemptionState = viewModel.getDisplayState();
                }
                updateLiveDataRegistration(5, viewModelRedemptionState);

                RedemptionStateDisplayModel viewModelRedemptionStateValue = null;
                if (viewModelRedemptionState != null) {
                    viewModelRedemptionStateValue = viewModelRedemptionState.getValue();
                }
                // Usage info drives only the caption, so it is taken only when the state, the
                // model or everything changed (0x620). The redemption-enabled bit 0x4 alone does
                // not refresh it.
                if ((dirtyFlags & 0x620L) != 0 && viewModelRedemptionStateValue != null) {
                    viewModelRedemptionStateUsageInfo = viewModelRedemptionStateValue.getUsageInfo();
                }
                // 0x724 includes the redemption-enabled bit because the button's enabled state
                // combines usability with the shared flag.
                if ((dirtyFlags & 0x724L) != 0) {
                    if (viewModelRedemptionStateValue != null) {
                        viewModelRedemptionStateIsUsable = viewModelRedemptionStateValue.isUsable();
                    }
                    // 0x40000 (usable) gates the read of the shared redemption-enabled flag in the
                    // block below. When the state is unusable, that flag is never read.
                    if (viewModelRedemptionStateIsUsable) {
                        dirtyFlags |= 0x40000L;
                    }
                    else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                if ((dirtyFlags & 0x6a0L) != 0) {
                    LiveData<BindingString> viewModelRedemptionStateText = null;
                    if (viewModelRedemptionStateValue != null) {
                        viewModelRedemptionStateText = viewModelRedemptionStateValue.getText();
                    }
                    // The text LiveData comes from inside the current state value, so slot 7 is
                    // re-pointed whenever the state changes and the observer follows whichever
                    // state is current.
                    updateLiveDataRegistration(7, viewModelRedemptionStateText);

                    if (viewModelRedemptionStateText != null) {
                        viewModelRedemptionStateTextLiveDataValue = viewModelRedemptionStateText.getValue();
                    }
                }
            }
        }
        // These reads depend on branch outcomes from above. Shared loading is read when the offer
        // is loyalty (0x800) or the per-screen model is idle (0x2000). Redemption enabled is read
        // when the state is usable (0x40000).
        if ((dirtyFlags & 0x42800L) != 0) {
            if ((dirtyFlags & 0x2800L) != 0) {
                LiveData<Boolean> sharedViewModelIsLoading = null;
                if (sharedViewModel != null) {
                    // read sharedViewModel.isLoading
                    sharedViewModelIsLoading = sharedViewModel.getLoadingState();
                }
                updateLiveDataRegistration(1, sharedViewModelIsLoading);

                sharedViewModelIsLoadingLiveDataValueUnboxed = ViewDataBinding.safeUnbox(sharedViewModelIsLoading != null ? sharedViewModelIsLoading.getValue() : null);
            }
            if ((dirtyFlags & 0x40000L) != 0) {
                LiveData<Boolean> sharedViewModelIsRedemptionEnabled = null;
                if (sharedViewModel != null) {
                    // read sharedViewModel.isRedemptionEnabled
                    sharedViewModelIsRedemptionEnabled = sharedViewModel.getPromptVisibleState();
                }
                updateLiveDataRegistration(2, sharedViewModelIsRedemptionEnabled);

                sharedViewModelIsRedemptionEnabledLiveDataValueUnboxed = ViewDataBinding.safeUnbox(sharedViewModelIsRedemptionEnabled != null ? sharedViewModelIsRedemptionEnabled.getValue() : null);
            }
        }

        // join rewards button hides for non-loyalty offers or while the shared model loads
        boolean joinRewardsButtonInvisible = false;
        if ((dirtyFlags & 0x542L) != 0) {
            // Worked example: a null offer counts as non-loyalty, so the result is true whatever
            // loading says. A loyalty offer with shared loading false gives false, so the button
            // stays visible.
            joinRewardsButtonInvisible = sharedViewModelOfferIsNotLoyalty ? true : sharedViewModelIsLoadingLiveDataValueUnboxed;
        }
        boolean isLoading = false;
        if ((dirtyFlags & 0x743L) != 0) {
            // Either model loading makes this true; for example, per-screen false and shared true
            // gives true. 0x8000 (not loading) is what sends the pass to read the offer below.
            isLoading = viewModelIsLoadingLiveDataValueUnboxed ? true : sharedViewModelIsLoadingLiveDataValueUnboxed;
            if (isLoading) {
                dirtyFlags |= 0x10000L;
            }
            else {
                dirtyFlags |= 0x8000L;
            }
        }
        boolean redemptionButtonEnabled = false;
        // Stays false when the state is unusable or absent. Otherwise it copies the shared
        // redemption-enabled flag, which is itself false when unset.
        if ((dirtyFlags & 0x724L) != 0 && viewModelRedemptionStateIsUsable) {
            redemptionButtonEnabled = sharedViewModelIsRedemptionEnabledLiveDataValueUnboxed;
        }
        // When nothing is loading, the button's visibility depends on the offer, which the 0x542
        // block may have skipped (for example, when only the per-screen loading bit 0x1 was
        // dirty). So the offer is read and slot 6 registered again here.
        if ((dirtyFlags & 0x8000L) != 0) {
            if (sharedViewModel != null) {
                sharedViewModelOffer = sharedViewModel.getOffer();
            }
            updateLiveDataRegistration(6, sharedViewModelOffer);

            if (sharedViewModelOffer != null) {
                sharedViewModelOfferValue = sharedViewModelOffer.getValue();
            }
            if (sharedViewModelOfferValue != null) {
                sharedViewModelOfferIsLoyalty = sharedViewModelOfferValue.isLoyalty();
            }
        }
        boolean redemptionButtonGone = false;
        if ((dirtyFlags & 0x743L) != 0) {
            // Gone while anything loads or when the offer is loyalty. Worked example: not loading
            // with a non-loyalty offer gives false, so the redemption button shows while the join
            // button is hidden.
            redemptionButtonGone = isLoading ? true : sharedViewModelOfferIsLoyalty;
        }

        // Each view update runs only when one of its inputs was marked dirty in this pass.
        if ((dirtyFlags & 0x542L) != 0) {
            ViewBindingAdaptersKt.invisibleIfTrue(this.lmgJoinRewardsButton, joinRewardsButtonInvisible);
        }
        if ((dirtyFlags & 0x508L) != 0) {
            ButtonBindingsKt.bindIdentified(this.lmgJoinRewardsButton, sharedViewModelIsIdentifiedGetBoolean);
        }
        if ((dirtyFlags & 0x510L) != 0) {
            ButtonBindingsKt.bindLongText(this.lmgJoinRewardsButton, sharedViewModelLabelJoinRewardsLiveDataValue);
        }
        if ((dirtyFlags & 0x743L) != 0) {
            ViewBindingAdaptersKt.goneIfTrue(this.lmgRedemptionButton, redemptionButtonGone);
        }
        if ((dirtyFlags & 0x724L) != 0) {
            this.lmgRedemptionButton.setEnabled(redemptionButtonEnabled);
        }
        if ((dirtyFlags & 0x6a0L) != 0) {
            ViewBindingAdaptersKt.setText(this.lmgRedemptionButton, viewModelRedemptionStateTextLiveDataValue);
        }
        // 0x703 leaves out the offer bit 0x40 because the progress views depend only on the
        // combined loading flag, not on the offer.
        if ((dirtyFlags & 0x703L) != 0) {
            ViewBindingAdaptersKt.goneIfFalse(this.lmgRedemptionButtonLoading, isLoading);
            ViewBindingAdaptersKt.goneIfFalse(this.lmgRedemptionButtonProgress, isLoading);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            // A null usage info hides the caption; its text is still set from the same value.
            ViewBindingAdaptersKt.goneIfNull(this.lmgRedemptionCaption, viewModelRedemptionStateUsageInfo);
            ViewBindingAdaptersKt.setText(this.lmgRedemptionCaption, viewModelRedemptionStateUsageInfo);
        }
    }
}
