/*
 * Fills the location details screen from a view model whose details are exposed as LiveData,
 * observed under local field id 0. The setter and LiveData changes set bits in mDirtyFlags and
 * request a rebind. executeBindings takes and clears the bits, walks view model, LiveData value
 * and details object with a null check at each step, then sets the texts, images and toolbar
 * title. If the content stub has been inflated, it also passes the details and location to the
 * stub's own binding, and every pass then runs that nested binding's pending work.
 */
package com.welbeto.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welbeto.ui.BindingVariables;
import com.welbeto.ui.R;
import com.welbeto.ui.data.viewmodel.LocationDetails;

public class LmgActivityLocationDetailsBindingImpl extends LmgActivityLocationDetailsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Views with ids but no expressions occupy slots 6 to 10; slots 0 to 5 hold the root and the
    // expression views.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.lmg_location_content_view_stub, 6);
    sViewsWithIds.put(R.id.lmg_app_bar, 7);
    sViewsWithIds.put(R.id.lmg_collapsing_toolbar, 8);
    sViewsWithIds.put(R.id.lmg_error_container, 9);
    sViewsWithIds.put(R.id.lmg_location_details_loading, 10);
  }

  /**
   * The root coordinator is kept here only so that its tag can be cleared; the base class exposes
   * no field for it.
   */
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
  /**
   * Every bit is set initially, so hasPendingBindings is true until the first pass runs.
   */
  private long mDirtyFlags = -1L;

  public LmgActivityLocationDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // An 11-slot array, one index per mapped view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private LmgActivityLocationDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field, matching the single LiveData registration id 0.
    super(bindingComponent, root, 1
        , (com.google.android.material.appbar.AppBarLayout) bindings[7]
        , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[8]
        , (android.widget.FrameLayout) bindings[9]
        , (android.widget.TextView) bindings[3]
        , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[6])
        , (android.widget.FrameLayout) bindings[10]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (androidx.appcompat.widget.Toolbar) bindings[5]
        );
    this.lmgLocationCategory.setTag(null);
    // Lets the proxy attach the binding of the layout it inflates to this binding, which is what
    // makes getBinding non-null later.
    this.lmgLocationContentViewStub.setContainingBinding(this);
    this.lmgLocationImage.setTag(null);
    this.lmgLocationLogo.setTag(null);
    this.lmgLocationName.setTag(null);
    this.lmgToolbar.setTag(null);
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // 0x4 is the full-invalidation bit, covered by the 0x7 mask, so the next pass rebinds
          // every view.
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
    // Any other id returns false, signalling that the variable does not belong to this layout.
    if (BindingVariables.viewModel == variableId) {
      setViewModel((com.welbeto.ui.locationdetails.LocationDetailsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.welbeto.ui.locationdetails.LocationDetailsViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x2 marks a new view model; the next pass re-reads its LiveData and moves the observer
      // to it.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingVariables.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            // Local field 0 is the LiveData registered by updateLiveDataRegistration(0, ...).
            return onChangeViewModelData((androidx.lifecycle.LiveData<com.welbeto.ui.locationdetails.LocationDetailsViewModel.DetailsState>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelData(androidx.lifecycle.LiveData<com.welbeto.ui.locationdetails.LocationDetailsViewModel.DetailsState> ViewModelData, int fieldId) {
    // Only the _all id marks bit 0x1; returning true lets the base class request a rebind.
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
      // Copying and clearing under the lock means a change made during this pass sets new bits and
      // is bound on the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LocationDetails vDetails = null;
    java.lang.String vDetailsLogo = null;
    java.lang.String vDetailsHero = null;
    com.welbeto.ui.locationdetails.LocationDetailsViewModel.DetailsState vDataValue = null;
    androidx.lifecycle.LiveData<com.welbeto.ui.locationdetails.LocationDetailsViewModel.DetailsState> viewModelData = null;
    java.lang.String vDetailsName = null;
    com.welbeto.ui.locationdetails.LocationDetailsViewModel viewModel = mViewModel;
    com.welbeto.domain.data.Location vDataValueLocationOrNull = null;
    java.lang.String vDetailsCategory = null;

    // Every view here depends on the same chain, so a single mask over all three bits decides
    // whether anything is read.
    if ((dirtyFlags & 0x7L) != 0) {



        if (viewModel != null) {
          // read viewModel.data
          viewModelData = viewModel.getDetails();
        }
        // Moves the id-0 observer to the current LiveData or drops it for null; the library
        // observes LiveData only while the binding has a lifecycle owner.
        updateLiveDataRegistration(0, viewModelData);


        if (viewModelData != null) {
          // read viewModel.data.getValue()
          vDataValue = viewModelData.getValue();
        }


        // A null at any step leaves the later values null; for example, a LiveData with no value
        // yet gives null category, name and images, and the stub receives null details and
        // location.
        if (vDataValue != null) {
          // read viewModel.data.getValue().location
          vDataValueLocationOrNull = vDataValue.getLocation();
          // read viewModel.data.getValue().details
          vDetails = vDataValue.getDetailsView();
        }


        if (vDetails != null) {
          // read viewModel.data.getValue().details.category
          vDetailsCategory = vDetails.getCategory();
          // read viewModel.data.getValue().details.logo
          vDetailsLogo = vDetails.getLogo();
          // read viewModel.data.getValue().details.name
          vDetailsName = vDetails.getName();
          // read viewModel.data.getValue().details.hero
          vDetailsHero = vDetails.getHero();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lmgLocationCategory, vDetailsCategory);
      // The nested binding exists only after the stub is inflated, so the details and location
      // reach it only on a pass that runs after inflation.
      if (this.lmgLocationContentViewStub.isInflated()) {
        // The result of setVariable is ignored, so a content layout without the business or
        // location variable silently skips that value.
        this.lmgLocationContentViewStub.getBinding().setVariable(BindingVariables.business, (LocationDetails) vDetails);
      }
      if (this.lmgLocationContentViewStub.isInflated()) {
        this.lmgLocationContentViewStub.getBinding().setVariable(BindingVariables.location, (com.welbeto.domain.data.Location) vDataValueLocationOrNull);
      }
      ViewBindingAdaptersKt.glideSrc(this.lmgLocationImage, vDetailsHero, null, null, false, null, null);
      ViewBindingAdaptersKt.glideSrc(this.lmgLocationLogo, vDetailsLogo, null, null, false, null, null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lmgLocationName, vDetailsName);
      // The name is used twice: as the text of the name view and as the toolbar title.
      this.lmgToolbar.setTitle(vDetailsName);
    }
    // Runs on every pass, whatever the flags, so pending changes in the content binding are
    // applied in the same frame as this one's.
    if (lmgLocationContentViewStub.getBinding() != null) {
      androidx.databinding.ViewDataBinding.executeBindingsOn(lmgLocationContentViewStub.getBinding());
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.data
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end
    */
}
