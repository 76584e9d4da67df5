/*
 * Binds the offer details screen's views to four variables: an offer details view model, a
 * redemption shared view model, an offer-limit announcement and a limited-business-details flag.
 * Setters and LiveData callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later snapshots and clears those bits, rereads only the sources whose masks
 * match, and pushes the values into the views, the four included layouts and the punch card stub.
 * Bit 0x200 is part of every mask, so the pass after invalidateAll refreshes everything. The bit
 * layout is listed in the flag mapping at the end of the class.
 */
package com.welbeto.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.welbeto.ui.BR;
import com.welbeto.ui.R;
import com.welbeto.ui.common.DrawableTintButton;
import com.welbeto.ui.redemption.RedemptionSharedViewModel;

/**
 * Adds the concrete view references that the superclass does not hold and keeps all dirty-flag
 * state for this binding. The superclass constructor receives the remaining views in a fixed
 * argument order.
 */
public class LmgActivityOfferDetailsBindingImpl extends LmgActivityOfferDetailsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized for 36 slots, the same count passed to mapBindings, so indices 0 through 35 are
        // valid.
        sIncludes = new ViewDataBinding.IncludedLayouts(36);
        // Slot 1 (containerLayout) holds three includes. The inline banner layout is used twice:
        // slot 21 becomes the promo binding and slot 22 becomes the schedule banner.
        sIncludes.setIncludes(1,
                new String[] {"lmg_layout_announcement", "lmg_layout_inline_banner", "lmg_layout_inline_banner"},
                new int[] {20, 21, 22},
                new int[] {R.layout.lmg_layout_announcement, R.layout.lmg_layout_inline_banner, R.layout.lmg_layout_inline_banner});
        // Slot 13 (flagContainer) holds the flag layout at slot 23, which becomes
        // lmgOfferDetailsFlag.
        sIncludes.setIncludes(13,
                new String[] {"lmg_layout_flag"},
                new int[] {23},
                new int[] {R.layout.lmg_layout_flag});
        // Views located by resource id rather than by tag, each mapped to its slot in the bindings
        // array. Slot 2 is the punch card ViewStub, which is wrapped later in a ViewStubProxy.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lmg_punch_card_progress, 2);
        sViewsWithIds.put(R.id.lmg_offer_details_promo_divider, 19);
        sViewsWithIds.put(R.id.lmg_offer_details_coordinator, 24);
        sViewsWithIds.put(R.id.lmg_container, 25);
        sViewsWithIds.put(R.id.lmg_offer_details_refresh, 26);
        sViewsWithIds.put(R.id.lmg_offer_details_container, 27);
        sViewsWithIds.put(R.id.lmg_offer_details_business, 28);
        sViewsWithIds.put(R.id.lmg_offer_details_redeem_bottom_space, 29);
        sViewsWithIds.put(R.id.lmg_offer_details_redeem_button_container, 30);
        sViewsWithIds.put(R.id.lmg_offer_details_appbar, 31);
        sViewsWithIds.put(R.id.lmg_error_container, 32);
        sViewsWithIds.put(R.id.lmg_content_loading_container, 33);
        sViewsWithIds.put(R.id.lmg_content_loading, 34);
        sViewsWithIds.put(R.id.lmg_confetti_container, 35);
    }

    // views
    private final RelativeLayout rootLayout;
    private final LinearLayout containerLayout;
    private final LmgLayoutAnnouncementBinding announcement;
    /**
     * Two separate bindings of the same inline banner layout exist: this one at slot 22 and the
     * inherited lmgOfferDetailsPromo at slot 21. Swapping the slots would swap which banner shows
     * the schedule and which shows the promo.
     */
    private final LmgLayoutInlineBannerBinding scheduleBanner;
    private final LinearLayout flagContainer;
    private final FrameLayout flagFrame;
    private final LinearLayout supportLinksLayout;
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x200.
     * After construction it is only read or written inside synchronized (this).
     */
    private long mDirtyFlags = -1L;

    public LmgActivityOfferDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and fills a 36-entry array, using the include and id
        // tables above. The private constructor then unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }

    private LmgActivityOfferDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed local fields, matching ids 0 to 4 in onFieldChange. The
        // view arguments must stay in the superclass parameter order.
        super(bindingComponent, root, 5
                , (FrameLayout) bindings[35]
                , (FrameLayout) bindings[25]
                , (ProgressBar) bindings[34]
                , (FrameLayout) bindings[33]
                , (FrameLayout) bindings[32]
                , (TextView) bindings[10]
                , (DrawableTintButton) bindings[4]
                , (DrawableTintButton) bindings[5]
                , (TextView) bindings[9]
                , (AppBarLayout) bindings[31]
                , (FrameLayout) bindings[28]
                , (TextView) bindings[15]
                , (CollapsingToolbarLayout) bindings[11]
                , (NestedScrollView) bindings[27]
                , (CoordinatorLayout) bindings[24]
                , (TextView) bindings[3]
                , (LmgLayoutFlagBinding) bindings[23]
                , (AppCompatTextView) bindings[16]
                , (ImageView) bindings[12]
                , (LmgLayoutInlineBannerBinding) bindings[21]
                , (View) bindings[19]
                , (Space) bindings[29]
                , (FrameLayout) bindings[30]
                , (SwipeRefreshLayout) bindings[26]
                , (AppCompatTextView) bindings[17]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (Toolbar) bindings[18]
                , new ViewStubProxy((ViewStub) bindings[2]));
        // Clears the tag on each view found by tag. Included layouts are instead registered as
        // child bindings through setContainedBinding.
        lmgOfferDetailsActionReportProblem.setTag(null);
        lmgOfferDetailsActionSave.setTag(null);
        lmgOfferDetailsActionShare.setTag(null);
        lmgOfferDetailsActionSuggestEdit.setTag(null);
        lmgOfferDetailsBusinessName.setTag(null);
        lmgOfferDetailsCollapsingToolbar.setTag(null);
        lmgOfferDetailsDetails.setTag(null);
        setContainedBinding(lmgOfferDetailsFlag);
        lmgOfferDetailsHeadline.setTag(null);
        lmgOfferDetailsImg.setTag(null);
        setContainedBinding(lmgOfferDetailsPromo);
        lmgOfferDetailsSubheadline.setTag(null);
        lmgOfferDetailsTerms.setTag(null);
        lmgOfferDetailsTermsHeadline.setTag(null);
        lmgOfferDetailsToolbar.setTag(null);
        // Links the stub proxy back to this binding so that the layout it inflates later belongs
        // to this binding.
        this.lmgPunchCardProgress.setContainingBinding(this);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.containerLayout = (android.widget.LinearLayout) bindings[1];
        this.containerLayout.setTag(null);
        this.announcement = (com.welbeto.ui.databinding.LmgLayoutAnnouncementBinding) bindings[20];
        setContainedBinding(this.announcement);
        this.scheduleBanner = (com.welbeto.ui.databinding.LmgLayoutInlineBannerBinding) bindings[22];
        setContainedBinding(this.scheduleBanner);
        this.flagContainer = (android.widget.LinearLayout) bindings[13];
        this.flagContainer.setTag(null);
        this.flagFrame = (android.widget.FrameLayout) bindings[14];
        this.flagFrame.setTag(null);
        this.supportLinksLayout = (android.widget.LinearLayout) bindings[8];
        this.supportLinksLayout.setTag(null);
        // Tags the root with this binding. invalidateAll then schedules the first full pass with
        // bit 0x200.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the bits rather than ORing them, since 0x200 alone already selects every section of
     * executeBindings. The four included bindings are invalidated too, but the punch card stub's
     * binding is not.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x200L;
        }
        this.announcement.invalidateAll();
        this.lmgOfferDetailsPromo.invalidateAll();
        this.scheduleBanner.invalidateAll();
        lmgOfferDetailsFlag.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding has any dirty bit or if any of the four included bindings still
     * has work pending. The inflated punch card binding is not consulted.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.announcement.hasPendingBindings()) {
            return true;
        }
        if (this.lmgOfferDetailsPromo.hasPendingBindings()) {
            return true;
        }
        if (this.scheduleBanner.hasPendingBindings()) {
            return true;
        }
        if (lmgOfferDetailsFlag.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches by BR id. An unknown id returns false and changes nothing, while a value of the
     * wrong type for a known id fails at the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.limitedBusinessDetails == variableId) {
            setLimitedBusinessDetails((Boolean) variable);
        } else if (BR.offerLimit == variableId) {
            setOfferLimit((com.welbeto.ui.data.viewmodel.Announcement) variable);
        } else if (BR.redemptionSharedViewModel == variableId) {
            setRedemptionSharedViewModel((com.welbeto.ui.redemption.RedemptionSharedViewModel) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((com.welbeto.ui.offerdetails.OfferDetailsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Each of the four setters stores its field, ORs its own bit (0x20, 0x40, 0x80 or 0x100),
     * notifies property observers, then requests a rebind. For example, setViewModel's 0x100
     * matches masks 0x318, 0x308 and 0x310, so both LiveData sources are re-registered and every
     * view fed from them is rewritten.
     */
    @Override
    public void setLimitedBusinessDetails(Boolean LimitedBusinessDetails) {
        this.mLimitedBusinessDetails = LimitedBusinessDetails;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.limitedBusinessDetails);
        super.requestRebind();
    }

    @Override
    public void setOfferLimit(com.welbeto.ui.data.viewmodel.Announcement OfferLimit) {
        this.mOfferLimit = OfferLimit;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.offerLimit);
        super.requestRebind();
    }

    @Override
    public void setRedemptionSharedViewModel(RedemptionSharedViewModel RedemptionSharedViewModel) {
        this.mRedemptionSharedViewModel = RedemptionSharedViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.redemptionSharedViewModel);
        super.requestRebind();
    }

    @Override
    public void setViewModel(com.welbeto.ui.offerdetails.OfferDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Passes the owner on to the four included bindings so their LiveData observation follows the
     * same lifecycle. The punch card binding gets no owner here.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.announcement.setLifecycleOwner(lifecycleOwner);
        this.lmgOfferDetailsPromo.setLifecycleOwner(lifecycleOwner);
        this.scheduleBanner.setLifecycleOwner(lifecycleOwner);
        lmgOfferDetailsFlag.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change notification by the slot the source was registered under: 0 for redemption
     * state, 1 for the flag binding, 2 for the promo binding, 3 for the view state LiveData and 4
     * for the details LiveData. Any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0 :
                return onRedemptionStateChanged((androidx.lifecycle.LiveData<com.welbeto.ui.redemption.RedemptionStateDisplayModel>) object, fieldId);
            case 1 :
                return onFlagChanged((com.welbeto.ui.databinding.LmgLayoutFlagBinding) object, fieldId);
            case 2 :
                return onPromoChanged((com.welbeto.ui.databinding.LmgLayoutInlineBannerBinding) object, fieldId);
            case 3 :
                return onViewModelDataChanged((androidx.lifecycle.LiveData<com.welbeto.ui.offerdetails.OfferDetailsViewModel.DataViewModel>) object, fieldId);
            case 4 :
                return onOfferChanged((androidx.lifecycle.LiveData<com.welbeto.ui.data.viewmodel.OfferDetails>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler marks its bit only when fieldId is BR._all and then returns true to report the
     * change. Any specific property id returns false and leaves the bits untouched.
     */
    private boolean onRedemptionStateChanged(androidx.lifecycle.LiveData<com.welbeto.ui.redemption.RedemptionStateDisplayModel> RedemptionSharedViewModelState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onPromoChanged(com.welbeto.ui.databinding.LmgLayoutInlineBannerBinding LmgOfferDetailsPromo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onFlagChanged(com.welbeto.ui.databinding.LmgLayoutFlagBinding LmgOfferDetailsFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 matches masks 0x318 and 0x308, so only the save button's icon and label are
     * recomputed.
     */
    private boolean onViewModelDataChanged(androidx.lifecycle.LiveData<com.welbeto.ui.offerdetails.OfferDetailsViewModel.DataViewModel> ViewModelData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 matches masks 0x318 and 0x310, so only the views fed from the details value are
     * rewritten.
     */
    private boolean onOfferChanged(androidx.lifecycle.LiveData<com.welbeto.ui.data.viewmodel.OfferDetails> ViewModelOffer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works on a snapshot: the bits are read and cleared under the lock, so a setter that runs
     * during the pass sets fresh bits for another pass instead of losing them. Locals start as
     * null, false or 0, so a null source feeds those defaults to the views in its section.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean limitedBusinessDetails = mLimitedBusinessDetails;
        boolean limitedBusinessDetailsViewGoneIfTrue = false;
        boolean viewModelDataBookmarkedFlag = false;
        com.welbeto.ui.data.viewmodel.Announcement offerLimit = mOfferLimit;
        java.lang.String viewModelDataBookmarkedFlagLmgOfferDetailsActionSaveAndroidStringLmgActionSaveViewModelDataBookmarkedFlagLmgOfferDetailsActionSaveAndroidStringLmgActionSaved = null;
        com.welbeto.ui.redemption.RedemptionSharedViewModel redemptionSharedViewModel = mRedemptionSharedViewModel;
        androidx.lifecycle.LiveData<com.welbeto.ui.offerdetails.OfferDetailsViewModel.DataViewModel> viewModelData = null;
        com.welbeto.ui.offerdetails.OfferDetailsViewModel.DataViewModel viewModelDataValue = null;
        androidx.lifecycle.LiveData<com.welbeto.ui.data.viewmodel.OfferDetails> viewModelDetails = null;
        com.welbeto.ui.data.viewmodel.OfferDetails viewModelDetailsValue = null;
        AttrBindingDrawable viewModelDataBookmarkIcon = null;
        java.lang.String viewModelDetailsSubHeadline = null;
        java.lang.String viewModelDetailsImage = null;
        androidx.lifecycle.LiveData<com.welbeto.ui.redemption.RedemptionStateDisplayModel> redemptionSharedViewModelState = null;
        com.welbeto.ui.redemption.RedemptionStateDisplayModel redemptionSharedViewModelStateValue = null;
        boolean redemptionSharedViewModelStateDisplayModelDisplayPunchCardProgress = false;
        com.welbeto.ui.data.viewmodel.InlineBanner viewModelDetailsPromo = null;
        java.lang.String viewModelDetailsLegal = null;
        java.lang.String viewModelDetailsDetails = null;
        com.welbeto.domain.data.Flag viewModelDetailsFlag = null;
        com.welbeto.ui.data.viewmodel.InlineBanner viewModelDetailsSchedule = null;
        java.lang.String viewModelDetailsHeadline = null;
        int redemptionSharedViewModelStateDisplayModelDisplayPunchCardProgressViewVISIBLEViewGONE = 0;
        com.welbeto.ui.offerdetails.OfferDetailsViewModel viewModel = mViewModel;
        java.lang.String viewModelDetailsBusinessName = null;

        // A null limitedBusinessDetails leaves the flag false, so goneIfTrue later receives false
        // for the business name.
        if ((dirtyFlags & 0x220L) != 0) {
            if (limitedBusinessDetails != null) {
                // read limitedBusinessDetails
                limitedBusinessDetailsViewGoneIfTrue = androidx.databinding.ViewDataBinding.safeUnbox(limitedBusinessDetails);
            }
        }
        if ((dirtyFlags & 0x318L) != 0) {
            // Worked case: dirty 0x10 passes the 0x318 test, fails this one (0x10 & 0x308 = 0),
            // then passes 0x310. So only the details block is reread.
            if ((dirtyFlags & 0x308L) != 0) {

                if (viewModel != null) {
                    // read viewModel.data
                    viewModelData = viewModel.getViewState();
                }
                // Registers the current view state LiveData as local field 3, even when it is
                // null, so later value changes come back through onViewModelDataChanged.
                updateLiveDataRegistration(3, viewModelData);

                if (viewModelData != null) {
                    // read viewModel.data.getValue()
                    viewModelDataValue = viewModelData.getValue();
                }

                // Without a view state value, the icon stays null and bookmarked stays false, so
                // the save button gets the unsaved label.
                if (viewModelDataValue != null) {
                    // read viewModel.data.getValue().bookmarkIcon
                    viewModelDataBookmarkIcon = viewModelDataValue.getBookmarkIcon();
                    // read viewModel.data.getValue().bookmarkedFlag
                    viewModelDataBookmarkedFlag = viewModelDataValue.isBookmarked();
                }
                // Only the local copy gets branch bit 0x800 (bookmarked) or 0x400 (not
                // bookmarked). The label that follows is loaded from the save button's own
                // resources: lmg_action_saved when bookmarked, otherwise lmg_action_save.
                if((dirtyFlags & 0x308L) != 0) {
                    if(viewModelDataBookmarkedFlag) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                // read viewModelDataBookmarkedFlag ? @string/lmg_action_saved : @string/lmg_action_save
                viewModelDataBookmarkedFlagLmgOfferDetailsActionSaveAndroidStringLmgActionSaveViewModelDataBookmarkedFlagLmgOfferDetailsActionSaveAndroidStringLmgActionSaved = ((viewModelDataBookmarkedFlag) ? (lmgOfferDetailsActionSave.getResources().getString(R.string.lmg_action_saved)) : (lmgOfferDetailsActionSave.getResources().getString(R.string.lmg_action_save)));
            }
            if ((dirtyFlags & 0x310L) != 0) {

                if (viewModel != null) {
                    // read viewModel.details
                    viewModelDetails = viewModel.getDetails();
                }
                // Field 4 tracks the details LiveData. It is swapped here whenever the view model
                // changes or a full rebind runs.
                updateLiveDataRegistration(4, viewModelDetails);


                if (viewModelDetails != null) {
                    // read viewModel.details.getValue()
                    viewModelDetailsValue = viewModelDetails.getValue();
                }


                // A null details value leaves every field null, and the details section below
                // still pushes those nulls into the text views, toolbar titles and banner
                // bindings.
                if (viewModelDetailsValue != null) {
                    // read viewModel.details.getValue().promo
                    viewModelDetailsPromo = viewModelDetailsValue.getPromo();
                    // read viewModel.details.getValue().subHeadline
                    viewModelDetailsSubHeadline = viewModelDetailsValue.getSubHeadline();
                    // read viewModel.details.getValue().image
                    viewModelDetailsImage = viewModelDetailsValue.getImage();
                    // read viewModel.details.getValue().schedule
                    viewModelDetailsSchedule = viewModelDetailsValue.getSchedule();
                    // read viewModel.details.getValue().details
                    viewModelDetailsDetails = viewModelDetailsValue.getDetails();
                    // read viewModel.details.getValue().headline
                    viewModelDetailsHeadline = viewModelDetailsValue.getHeadline();
                    // read viewModel.details.getValue().businessName
                    viewModelDetailsBusinessName = viewModelDetailsValue.getBusinessName();
                    // read viewModel.details.getValue().flag
                    viewModelDetailsFlag = viewModelDetailsValue.getFlag();
                    // read viewModel.details.getValue().legal
                    viewModelDetailsLegal = viewModelDetailsValue.getLegal();
                }
            }
        }
        // Runs on a state change (0x1), a new shared view model (0x80) or a full rebind (0x200).
        // For example, dirty 0x80 gives 0x80 & 0x281 = 0x80, so the state LiveData is
        // re-registered as field 0.
        if ((dirtyFlags & 0x281L) != 0) {



                if (redemptionSharedViewModel != null) {
                    // read redemptionSharedViewModel.state
                    redemptionSharedViewModelState = redemptionSharedViewModel.getState();
                }
                updateLiveDataRegistration(0, redemptionSharedViewModelState);


                if (redemptionSharedViewModelState != null) {
                    // read redemptionSharedViewModel.state.getValue()
                    redemptionSharedViewModelStateValue = redemptionSharedViewModelState.getValue();
                }


                // A missing shared view model, state LiveData or state value leaves
                // displayPunchCardProgress false, which maps to View.GONE.
                if (redemptionSharedViewModelStateValue != null) {
                    // read redemptionSharedViewModel.state.getValue().displayPunchCardProgress
                    redemptionSharedViewModelStateDisplayModelDisplayPunchCardProgress = redemptionSharedViewModelStateValue.getDisplayPunchCardProgress();
                }
            if((dirtyFlags & 0x281L) != 0) {
                if(redemptionSharedViewModelStateDisplayModelDisplayPunchCardProgress) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read redemptionSharedViewModelStateDisplayModelDisplayPunchCardProgress ? View.VISIBLE : View.GONE
                redemptionSharedViewModelStateDisplayModelDisplayPunchCardProgressViewVISIBLEViewGONE = ((redemptionSharedViewModelStateDisplayModelDisplayPunchCardProgress) ? (View.VISIBLE) : (View.GONE));
        }
        // Only a full rebind applies these resource booleans. lmg_supportLinksEnabled feeds the
        // report-problem button, the suggest-edit button and the support links container together;
        // lmg_showShareAction feeds the share button.
        if ((dirtyFlags & 0x200L) != 0) {
            ViewBindingAdaptersKt.goneIfFalse(this.lmgOfferDetailsActionReportProblem, this.lmgOfferDetailsActionReportProblem.getResources().getBoolean(R.bool.lmg_supportLinksEnabled));
            ViewBindingAdaptersKt.goneIfFalse(this.lmgOfferDetailsActionShare, this.lmgOfferDetailsActionShare.getResources().getBoolean(R.bool.lmg_showShareAction));
            ViewBindingAdaptersKt.goneIfFalse(this.lmgOfferDetailsActionSuggestEdit, this.lmgOfferDetailsActionSuggestEdit.getResources().getBoolean(R.bool.lmg_supportLinksEnabled));
            ViewBindingAdaptersKt.goneIfFalse(this.supportLinksLayout, this.supportLinksLayout.getResources().getBoolean(R.bool.lmg_supportLinksEnabled));
        }
        // The icon and label come from the same view state value in the same pass, so they match
        // one bookmarked state.
        if ((dirtyFlags & 0x308L) != 0) {
            ViewBindingAdaptersKt.drawableStart(this.lmgOfferDetailsActionSave, viewModelDataBookmarkIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lmgOfferDetailsActionSave, viewModelDataBookmarkedFlagLmgOfferDetailsActionSaveAndroidStringLmgActionSaveViewModelDataBookmarkedFlagLmgOfferDetailsActionSaveAndroidStringLmgActionSaved);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            ViewBindingAdaptersKt.goneIfTrue(this.lmgOfferDetailsBusinessName, limitedBusinessDetailsViewGoneIfTrue);
        }
        // The headline feeds the collapsing toolbar title, the headline text and the toolbar
        // title. The subheadline feeds its own text and the toolbar subtitle, so one details
        // change updates all of them in the same pass.
        if ((dirtyFlags & 0x310L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lmgOfferDetailsBusinessName, viewModelDetailsBusinessName);
            this.lmgOfferDetailsCollapsingToolbar.setTitle(viewModelDetailsHeadline);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lmgOfferDetailsDetails, viewModelDetailsDetails);
            // The flag binding receives the whole details object, while the flag frame below gets
            // only its flag value.
            this.lmgOfferDetailsFlag.setFlaggedItem(viewModelDetailsValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lmgOfferDetailsHeadline, viewModelDetailsHeadline);
            // Passes the image string to glideSrc, with fixed null and false values for the
            // remaining arguments.
            ViewBindingAdaptersKt.glideSrc(this.lmgOfferDetailsImg, viewModelDetailsImage, null, null, false, null, java.lang.Boolean.FALSE);
            this.lmgOfferDetailsPromo.setItem(viewModelDetailsPromo);
            ViewBindingAdaptersKt.setVisibility(this.lmgOfferDetailsPromoDivider, viewModelDetailsPromo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lmgOfferDetailsSubheadline, viewModelDetailsSubHeadline);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lmgOfferDetailsTerms, viewModelDetailsLegal);
            // The terms body and the terms headline are both passed to goneIfEmpty with the same
            // legal text.
            ViewBindingAdaptersKt.goneIfEmpty(this.lmgOfferDetailsTerms, viewModelDetailsLegal);
            ViewBindingAdaptersKt.goneIfEmpty(this.lmgOfferDetailsTermsHeadline, viewModelDetailsLegal);
            this.lmgOfferDetailsToolbar.setSubtitle(viewModelDetailsSubHeadline);
            this.lmgOfferDetailsToolbar.setTitle(viewModelDetailsHeadline);
            this.scheduleBanner.setItem(viewModelDetailsSchedule);
            ViewBindingAdaptersKt.toggleOnCall(this.flagFrame, viewModelDetailsFlag);
        }
        if ((dirtyFlags & 0x281L) != 0) {
                // The inflation check runs before the visibility change below. So a stub that
                // setVisibility(VISIBLE) inflates in this pass gets punchCardItem only on a later
                // pass that has a 0x281 bit set.
                if (this.lmgPunchCardProgress.isInflated()) {
                    this.lmgPunchCardProgress.getBinding().setVariable(BR.punchCardItem, redemptionSharedViewModelStateValue);
                }
                // Once the stub is inflated, this method no longer sets its visibility. Only the
                // punchCardItem variable reaches the inflated layout.
                if (!this.lmgPunchCardProgress.isInflated()) {
                    this.lmgPunchCardProgress.getViewStub().setVisibility(redemptionSharedViewModelStateDisplayModelDisplayPunchCardProgressViewVISIBLEViewGONE);
                }
        }
        // Runs for a new offerLimit (0x40) or a full rebind. The announcement binding renders the
        // item when executeBindingsOn runs below.
        if ((dirtyFlags & 0x240L) != 0) {
                this.announcement.setItem(offerLimit);
        }
        // Included bindings are executed on every pass whatever the bits are, so their own pending
        // changes flush together with this binding's views.
        executeBindingsOn(this.announcement);
        executeBindingsOn(this.lmgOfferDetailsPromo);
        executeBindingsOn(this.scheduleBanner);
        executeBindingsOn(lmgOfferDetailsFlag);
        // The punch card binding exists only after the stub has inflated, hence the null check.
        if (this.lmgPunchCardProgress.getBinding() != null) {
            executeBindingsOn(this.lmgPunchCardProgress.getBinding());
        }
    }
    /* flag mapping
        flag 0 (0x1L): redemptionSharedViewModel.state
        flag 1 (0x2L): lmgOfferDetailsFlag
        flag 2 (0x4L): lmgOfferDetailsPromo
        flag 3 (0x8L): viewModel.data
        flag 4 (0x10L): viewModel.details
        flag 5 (0x20L): limitedBusinessDetails
        flag 6 (0x40L): offerLimit
        flag 7 (0x80L): redemptionSharedViewModel
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): full rebind
        flag 10 (0x400L): viewModel.data not bookmarked, @string/lmg_action_save
        flag 11 (0x800L): viewModel.data bookmarked, @string/lmg_action_saved
        flag 12 (0x1000L): punch card progress hidden, View.GONE
        flag 13 (0x2000L): punch card progress shown, View.VISIBLE
    flag mapping end*/
}
