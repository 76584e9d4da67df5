/*
 * Keeps the business details screen in step with the dataState LiveData of
 * BusinessDetailsViewModel. A change to that LiveData, a new model, or invalidateAll sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then re-reads the business and writes name,
 * category, logo, hero image and toolbar title. When the content stub has been inflated, it also
 * passes the business to the stub's own binding and runs that nested binding. All three bits share
 * mask 0x7, so any dirty bit refreshes every bound view.
 */
package com.welbeto.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welbeto.ui.BR;
import com.welbeto.ui.R;

public class LmgActivityBusinessDetailsBindingImpl extends LmgActivityBusinessDetailsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views with ids but no expressions take slots 6 to 10. The views with expressions take slots
    // 1 to 5, and the root takes slot 0.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.lmg_business_content_view_stub, 6);
    sViewsWithIds.put(R.id.lmg_app_bar, 7);
    sViewsWithIds.put(R.id.lmg_collapsing_toolbar, 8);
    sViewsWithIds.put(R.id.lmg_error_container, 9);
    sViewsWithIds.put(R.id.lmg_business_details_loading, 10);
  }
  // views
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout rootContainer;

  public LmgActivityBusinessDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // A slot count of 11 matches indexes 0 to 10; it must change together with the slot numbers
    // used in the casts below.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private LmgActivityBusinessDetailsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The value 1 is the single watched LiveData, dataState, registered at index 0.
    super(bindingComponent, root, 1
      , (com.google.android.material.appbar.AppBarLayout) bindings[7]
      , (android.widget.TextView) bindings[3]
      , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[6])
      , (android.widget.FrameLayout) bindings[10]
      , (android.widget.ImageView) bindings[1]
      , (android.widget.ImageView) bindings[2]
      , (android.widget.TextView) bindings[4]
      , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[8]
      , (android.widget.FrameLayout) bindings[9]
      , (androidx.appcompat.widget.Toolbar) bindings[5]
      );
    this.lmgBusinessCategory.setTag(null);
    // Links the stub to this binding so the binding of the inflated content is tied to this one.
    this.lmgBusinessContentViewStub.setContainingBinding(this);
    this.lmgBusinessImage.setTag(null);
    this.lmgBusinessLogo.setTag(null);
    this.lmgBusinessName.setTag(null);
    this.lmgToolbar.setTag(null);
    this.rootContainer = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.rootContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the unnamed bit 2; mask 0x7 includes it, so the next pass rebinds everything.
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
    // Only BR.viewModel is accepted; other ids return false.
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((com.welbeto.ui.businessdetails.BusinessDetailsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.welbeto.ui.businessdetails.BusinessDetailsViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // Bit 1 marks the model as replaced. The next pass fetches the new model's dataState and
        // moves the index 0 registration over to it.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Index 0 is the only registration, so any other localFieldId returns false and no rebind is
    // requested.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelData((androidx.lifecycle.LiveData<com.welbeto.ui.businessdetails.BusinessDetailsViewModel.DataViewModel>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelData(androidx.lifecycle.LiveData<com.welbeto.ui.businessdetails.BusinessDetailsViewModel.DataViewModel> ViewModelData, int fieldId) {
    // Only BR._all marks dataState dirty; any other field id reports no change.
    if (fieldId == BR._all) {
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
      // Snapshot and clear under the lock, so changes made during the pass set new bits and
      // trigger a further pass.
      mDirtyFlags = 0;
    }
    androidx.lifecycle.LiveData<com.welbeto.ui.businessdetails.BusinessDetailsViewModel.DataViewModel> viewModelData = null;
    com.welbeto.ui.businessdetails.BusinessDetailsViewModel.DataViewModel viewModelDataGetValue = null;
    java.lang.String viewModelDataBusinessCategory = null;
    com.welbeto.ui.data.viewmodel.BusinessDetails androidxDatabindingViewDataBindingSafeUnboxViewModelDataBusiness = null;
    java.lang.String viewModelDataBusinessLogo = null;
    java.lang.String viewModelDataBusinessName = null;
    java.lang.String viewModelDataBusinessHero = null;
    com.welbeto.ui.businessdetails.BusinessDetailsViewModel viewModel = mViewModel;

    if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.dataState
                    viewModelData = viewModel.getDataState();
                }
                // Registers even a null LiveData, so the watched slot always belongs to the
                // current model.
                updateLiveDataRegistration(0, viewModelData);

                if (viewModelData != null) {
                    // read viewModel.dataState.getValue()
                    viewModelDataGetValue = viewModelData.getValue();
                }

                // Each step of the chain is null-checked. A missing model, value or business
                // leaves all four strings null, and null then reaches the text views, the image
                // loader and the toolbar title.
                if (viewModelDataGetValue != null) {
                    // read viewModel.dataState.getValue().getBusiness()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelDataBusiness = viewModelDataGetValue.getBusiness();
                }

                if (androidxDatabindingViewDataBindingSafeUnboxViewModelDataBusiness != null) {
                    // read viewModel.dataState.getValue().getBusiness().getCategory()
                    viewModelDataBusinessCategory = androidxDatabindingViewDataBindingSafeUnboxViewModelDataBusiness.getCategory();
                    // read viewModel.dataState.getValue().getBusiness().getLogo()
                    viewModelDataBusinessLogo = androidxDatabindingViewDataBindingSafeUnboxViewModelDataBusiness.getLogo();
                    // read viewModel.dataState.getValue().getBusiness().getName()
                    viewModelDataBusinessName = androidxDatabindingViewDataBindingSafeUnboxViewModelDataBusiness.getName();
                    // read viewModel.dataState.getValue().getBusiness().getHero()
                    viewModelDataBusinessHero = androidxDatabindingViewDataBindingSafeUnboxViewModelDataBusiness.getHero();
                }
    }
    // Same mask as the reads above, so any dirty bit rewrites all the views.
    if ((dirtyFlags & 0x7L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lmgBusinessCategory, viewModelDataBusinessCategory);
        // The business is passed to the stub's binding only after inflation. If the stub's layout
        // does not declare the business variable, setVariable returns false and nothing is set.
        if (this.lmgBusinessContentViewStub.isInflated()) {
            this.lmgBusinessContentViewStub.getBinding().setVariable(BR.business, androidxDatabindingViewDataBindingSafeUnboxViewModelDataBusiness);
        }
        // Only the image view and the URL string are given; the remaining glideSrc arguments are
        // null or false.
        ViewBindingAdaptersKt.glideSrc(this.lmgBusinessImage, viewModelDataBusinessHero, null, null, false, null, null);
        ViewBindingAdaptersKt.glideSrc(this.lmgBusinessLogo, viewModelDataBusinessLogo, null, null, false, null, null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lmgBusinessName, viewModelDataBusinessName);
        // The toolbar title shows the same name as the name text view, and null when no business
        // is loaded.
        this.lmgToolbar.setTitle(viewModelDataBusinessName);
    }
    // Runs on every pass whatever the dirty bits are, so pending changes inside the inflated
    // content are bound in the same frame.
    if (this.lmgBusinessContentViewStub.getBinding() != null) {
        executeBindingsOn(this.lmgBusinessContentViewStub.getBinding());
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.dataState
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
