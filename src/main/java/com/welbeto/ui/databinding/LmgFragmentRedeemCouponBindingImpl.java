/*
 * Binds the redeem-coupon layout to a RedeemCouponViewModel. The constructor maps the inflated
 * view tree into typed fields, and executeBindings copies offer, business, location and expiry
 * values from the view model's LiveData into the views. Changes are tracked in mDirtyFlags, with
 * one bit per source as listed in the flag mapping at the end. setViewModel, invalidateAll and the
 * onChange handlers set bits and request a rebind, and executeBindings clears the bits and
 * recomputes only the view groups whose bits are set. The included warning-banner binding gets the
 * same view model, lifecycle owner and invalidation, and it is executed at the end of each pass.
 */
package com.welbeto.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welbeto.ui.BindingVariables;

public class LmgFragmentRedeemCouponBindingImpl extends LmgFragmentRedeemCouponBinding  {

    /**
     * Describes the single included layout: the warning banner sits inside the view at binding
     * index 1, and its own binding is stored at index 11 of the 14-slot bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"lmg_layout_inline_banner_warning"},
            new int[] {11},
            new int[] {com.welbeto.ui.R.layout.lmg_layout_inline_banner_warning});
        // These views are found by resource id rather than by tag: the show-this-screen text goes
        // to slot 12 and the promo-code label to slot 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.welbeto.ui.R.id.lmg_coupon_show_this_screen_at, 12);
        sViewsWithIds.put(com.welbeto.ui.R.id.lmg_coupon_promo_code_label, 13);
    }
    /**
     * Views without a public field. Index 0 is the scrolling root, index 1 is the parent of the
     * banner include, and index 10 is the container whose visibility comes from a boolean
     * resource.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView10;

    /**
     * mapBindings walks root and fills a 14-element array by index, and the private constructor
     * then casts each entry into its typed field.
     */
    public LmgFragmentRedeemCouponBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LmgFragmentRedeemCouponBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed local slots, matching ids 0 to 4 in onFieldChange. The
        // bindings indexes must follow the superclass parameter order, or the casts fail with
        // ClassCastException or assign the wrong view.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (com.welbeto.ui.databinding.LmgLayoutInlineBannerWarningBinding) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            );
        // Tags are cleared on every mapped view once it has been looked up.
        this.lmgBusinessHeadline.setTag(null);
        this.lmgBusinessLogoImage.setTag(null);
        this.lmgBusinessSubheadline.setTag(null);
        // Registers the banner as a child binding, so that its changes arrive in onFieldChange as
        // local field 0.
        setContainedBinding(this.lmgCouponExpiryBanner);
        this.lmgCouponHeadline.setTag(null);
        this.lmgCouponImage.setTag(null);
        this.lmgCouponPromoCode.setTag(null);
        this.lmgCouponPromoCodeContainer.setTag(null);
        this.lmgCouponSubheadline.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        // setRootTag links root to this binding so later lookups by view find it, and
        // invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 6 (0x40) is set. Every mask tested in executeBindings includes 0x40,
                // so all groups are recomputed, including the one-time badge visibility read.
                mDirtyFlags = 0x40L;
        }
        // The banner is invalidated as well, so it also gets a full pass.
        lmgCouponExpiryBanner.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if this binding has any dirty bit or if the included banner
            // still has pending bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (lmgCouponExpiryBanner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted. Any other id returns false and changes nothing. A
        // value of another type fails the cast.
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
            // Flag 5 (0x20) belongs to every view-model-derived mask (0x62, 0x64, 0x68, 0x70,
            // 0x60), so replacing the view model re-reads all LiveData and re-registers observers.
            mDirtyFlags |= 0x20L;
        }
        // Observers of this binding are told the variable changed, then a pass is scheduled.
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the banner observes its LiveData under the same lifecycle as this binding.
        this.lmgCouponExpiryBanner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration (1 to 4), or 0 for the
        // contained banner. Each handler sets its bit and returns true only for a whole-value
        // change (_all), which leads to a rebind. Any other fieldId or slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLmgCouponExpiryBanner((com.welbeto.ui.databinding.LmgLayoutInlineBannerWarningBinding) object, fieldId);
            case 1 :
                return onChangeViewModelExpiration((androidx.lifecycle.LiveData<com.welbeto.ui.databinding.BindingString>) object, fieldId);
            case 2 :
                return onChangeViewModelOffer((androidx.lifecycle.LiveData<com.welbeto.ui.data.viewmodel.OfferDetails>) object, fieldId);
            case 3 :
                return onChangeViewModelBusiness((androidx.lifecycle.LiveData<com.welbeto.ui.data.viewmodel.BusinessDetails>) object, fieldId);
            case 4 :
                return onChangeViewModelLocation((androidx.lifecycle.LiveData<com.welbeto.ui.data.viewmodel.LocationListItem>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets flag 0. No mask in executeBindings tests 0x1, so the pass this triggers updates no
     * views here directly and only ends in executeBindingsOn for the banner.
     */
    private boolean onChangeLmgCouponExpiryBanner(com.welbeto.ui.databinding.LmgLayoutInlineBannerWarningBinding LmgCouponExpiryBanner, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * An expiry emission sets flag 1, which selects the expiry read and the banner-visibility
     * update.
     */
    private boolean onChangeViewModelExpiration(androidx.lifecycle.LiveData<com.welbeto.ui.databinding.BindingString> ViewModelExpiration, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * An offer emission sets flag 2, which covers all five offer texts and the coupon image.
     */
    private boolean onChangeViewModelOffer(androidx.lifecycle.LiveData<com.welbeto.ui.data.viewmodel.OfferDetails> ViewModelOffer, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * A business emission sets flag 3, which covers only the logo image.
     */
    private boolean onChangeViewModelBusiness(androidx.lifecycle.LiveData<com.welbeto.ui.data.viewmodel.BusinessDetails> ViewModelBusiness, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * A location emission sets flag 4, which covers only the street address.
     */
    private boolean onChangeViewModelLocation(androidx.lifecycle.LiveData<com.welbeto.ui.data.viewmodel.LocationListItem> ViewModelLocation, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every derived value starts as null. If the view model, a LiveData or its current value
        // is null, the matching views are still set, but with null.
        java.lang.String viewModelOfferSubHeadline = null;
        java.lang.String viewModelOfferHeadline = null;
        java.lang.String viewModelBusinessLogo = null;
        com.welbeto.ui.databinding.BindingString viewModelExpirationData = null;
        com.welbeto.domain.data.Address viewModelLocationAddress = null;
        java.lang.String viewModelOfferBusinessName = null;
        com.welbeto.ui.redeemcoupon.RedeemCouponViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<com.welbeto.ui.databinding.BindingString> viewModelExpiration = null;
        androidx.lifecycle.LiveData<com.welbeto.ui.data.viewmodel.OfferDetails> viewModelOffer = null;
        java.lang.String viewModelOfferPromoCode = null;
        java.lang.String viewModelOfferImage = null;
        androidx.lifecycle.LiveData<com.welbeto.ui.data.viewmodel.BusinessDetails> viewModelBusiness = null;
        androidx.lifecycle.LiveData<com.welbeto.ui.data.viewmodel.LocationListItem> viewModelLocation = null;
        com.welbeto.ui.data.viewmodel.OfferDetails viewModelOfferData = null;
        com.welbeto.ui.data.viewmodel.BusinessDetails viewModelBusinessData = null;
        com.welbeto.ui.data.viewmodel.LocationListItem viewModelLocationData = null;

        // 0x7e covers flags 1 to 6, so values are read only when some source other than the banner
        // changed. Each group's mask is its own flag plus 0x20 and 0x40. For example, an offer
        // emission gives 0x4: 0x4 & 0x64 is non-zero but 0x4 & 0x62 is zero, so only the offer
        // group runs.
        if ((dirtyFlags & 0x7eL) != 0) {


            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.expiration
                        viewModelExpiration = viewModel.getExpiryText();
                    }
                    // Registration runs even when the value is null. Slot 1 then follows the
                    // current view model's LiveData, and a previous one stops being observed.
                    updateLiveDataRegistration(1, viewModelExpiration);


                    if (viewModelExpiration != null) {
                        // read viewModel.expiration.getValue()
                        viewModelExpirationData = viewModelExpiration.getValue();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.offer
                        viewModelOffer = viewModel.getOfferDetails();
                    }
                    updateLiveDataRegistration(2, viewModelOffer);


                    if (viewModelOffer != null) {
                        // read viewModel.offer.getValue()
                        viewModelOfferData = viewModelOffer.getValue();
                    }


                    // All five offer strings come from one OfferDetails snapshot. If that snapshot
                    // is null, all five stay null.
                    if (viewModelOfferData != null) {
                        // read viewModel.offer.getValue().getSubHeadline()
                        viewModelOfferSubHeadline = viewModelOfferData.getSubHeadline();
                        // read viewModel.offer.getValue().getHeadline()
                        viewModelOfferHeadline = viewModelOfferData.getHeadline();
                        // read viewModel.offer.getValue().getBusinessName()
                        viewModelOfferBusinessName = viewModelOfferData.getBusinessName();
                        // read viewModel.offer.getValue().getImage()
                        viewModelOfferImage = viewModelOfferData.getImage();
                        // read viewModel.offer.getValue().getPromoCode()
                        viewModelOfferPromoCode = viewModelOfferData.getPromoCode();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.business
                        viewModelBusiness = viewModel.getBusinessDetails();
                    }
                    updateLiveDataRegistration(3, viewModelBusiness);


                    if (viewModelBusiness != null) {
                        // read viewModel.business.getValue()
                        viewModelBusinessData = viewModelBusiness.getValue();
                    }


                    // Only the logo is taken from BusinessDetails.
                    if (viewModelBusinessData != null) {
                        // read viewModel.business.getValue().getLogo()
                        viewModelBusinessLogo = viewModelBusinessData.getLogo();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.location
                        viewModelLocation = viewModel.getLocation();
                    }
                    updateLiveDataRegistration(4, viewModelLocation);


                    if (viewModelLocation != null) {
                        // read viewModel.location.getValue()
                        viewModelLocationData = viewModelLocation.getValue();
                    }


                    // The Address object is passed on whole to setStreetAddress below.
                    if (viewModelLocationData != null) {
                        // read viewModel.location.getValue().getAddress()
                        viewModelLocationAddress = viewModelLocationData.getAddress();
                    }
            }
        }
        // The business headline is taken from the offer's business name, not from BusinessDetails.
        // The promo code is used twice: as text, and as the value for goneIfNull on its container.
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lmgBusinessHeadline, viewModelOfferBusinessName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lmgCouponHeadline, viewModelOfferHeadline);
            com.welbeto.ui.databinding.ViewBindingAdaptersKt.glideSrc(this.lmgCouponImage, viewModelOfferImage, null, null, false, null, java.lang.Boolean.FALSE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lmgCouponPromoCode, viewModelOfferPromoCode);
            com.welbeto.ui.databinding.ViewBindingAdaptersKt.goneIfNull(this.lmgCouponPromoCodeContainer, viewModelOfferPromoCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lmgCouponSubheadline, viewModelOfferSubHeadline);
            // The headline doubles as the coupon image's content description, behind an SDK check
            // of 4.
            if (getBuildSdkInt() >= 4) {
                this.lmgCouponImage.setContentDescription(viewModelOfferHeadline);
            }
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The logo gets TRUE as the second argument and a circular placeholder drawable, where
            // the coupon image passes null for both.
            com.welbeto.ui.databinding.ViewBindingAdaptersKt.glideSrc(this.lmgBusinessLogoImage, viewModelBusinessLogo, java.lang.Boolean.TRUE, androidx.appcompat.content.res.AppCompatResources.getDrawable(lmgBusinessLogoImage.getContext(), com.welbeto.ui.R.drawable.lmg_placeholder_circle), false, null, null);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            com.welbeto.ui.databinding.ViewBindingAdaptersKt.setStreetAddress(this.lmgBusinessSubheadline, viewModelLocationAddress);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // goneIfNull is applied to the banner's root view, with the expiry value as its
            // argument.
            com.welbeto.ui.databinding.ViewBindingAdaptersKt.goneIfNull(this.lmgCouponExpiryBanner.getRoot(), viewModelExpirationData);
        }
        // Mask 0x60 means the banner receives the view model only when it is replaced or on full
        // invalidation, not on LiveData emissions.
        if ((dirtyFlags & 0x60L) != 0) {

            this.lmgCouponExpiryBanner.setViewModel(viewModel);
        }
        // Runs only on full invalidation, because the value comes from a boolean resource rather
        // than from the view model.
        if ((dirtyFlags & 0x40L) != 0) {

            com.welbeto.ui.databinding.ViewBindingAdaptersKt.goneIfFalse(this.mboundView10, this.mboundView10.getResources().getBoolean(com.welbeto.ui.R.bool.lmg_showPoweredByWeltaZaBadge));
        }
        // The banner's pending bindings run in the same pass, after it has received the view model
        // above.
        executeBindingsOn(lmgCouponExpiryBanner);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lmgCouponExpiryBanner.data
        flag 1 (0x2L): viewModel.expiration.data
        flag 2 (0x4L): viewModel.offer.data
        flag 3 (0x8L): viewModel.business.data
        flag 4 (0x10L): viewModel.location.data
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
