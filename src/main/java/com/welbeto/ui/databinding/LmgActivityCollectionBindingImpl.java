/*
 * Fills the collection screen from the branding and view model variables, tracking what changed in
 * a bit set so that each pass touches only the affected views. The setters and the observed
 * collection field set bits in mDirtyFlags and ask for a rebind. executeBindings then takes and
 * clears those bits, derives extra bits for which fallback applies, and sets the logo, toolbar
 * title and toolbar image. The title and the background image come from the branding when it has
 * them and otherwise from the view model's current collection, which is the only value observed
 * for later changes.
 */
package com.welbeto.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welbeto.ui.BindingVariables;
import com.welbeto.ui.R;
import com.welbeto.ui.collection.CollectionBranding;
import com.welbeto.ui.collection.CollectionViewModel;

public class LmgActivityCollectionBindingImpl extends LmgActivityCollectionBinding {

  /**
   * The layout includes no other layouts, so mapBindings has nothing to nest.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views that have ids but no expressions, placed in slots 4 to 8 of the bindings array; slots 0
   * to 3 hold the views that carry expressions (coordinator, toolbar image, logo, toolbar).
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.lmg_app_bar, 4);
    sViewsWithIds.put(R.id.lmg_collapsing_toolbar, 5);
    sViewsWithIds.put(R.id.lmg_collection_content, 6);
    sViewsWithIds.put(R.id.lmg_collection_activity_progress_bar, 7);
    sViewsWithIds.put(R.id.lmg_collection_activity_background_message, 8);
  }

  /**
   * Starts with every bit set so that hasPendingBindings reports true even before the
   * constructor's invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  public LmgActivityCollectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated tree and returns a 9-slot array with each view at its
    // assigned index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private LmgActivityCollectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field, matching the single registration id 0 used for viewmodel.collection.
    super(bindingComponent, root, 1
        , (com.google.android.material.appbar.AppBarLayout) bindings[4]
        , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[5]
        , (android.widget.TextView) bindings[8]
        , (android.widget.ProgressBar) bindings[7]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.FrameLayout) bindings[6]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
        , (androidx.appcompat.widget.Toolbar) bindings[3]
        , (android.widget.ImageView) bindings[1]
        );
    // Clears the tags the layout placed on the expression views once they have been located.
    this.lmgCollectionBrandingLogo.setTag(null);
    this.lmgCoordinator.setTag(null);
    this.lmgToolbar.setTag(null);
    this.lmgToolbarImage.setTag(null);
    setRootTag(root);
    // Schedules the first full bind, so views get values even if neither variable is ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // 0x8 is the full-invalidation bit; it is inside both the 0xf and 0xa masks, so the next
          // pass recomputes the logo, title and image.
          mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any remaining bit, including those from setters not yet bound, counts as pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Returns false for ids this layout does not declare, so callers setting variables generically
    // can tell the variable was not used.
    if (BindingVariables.branding == variableId) {
      setBranding((CollectionBranding) variable);
    }
    else if (BindingVariables.viewmodel == variableId) {
      setViewmodel((CollectionViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBranding(@Nullable CollectionBranding Branding) {
    this.mBranding = Branding;
    synchronized(this) {
      // Bit 0x2 is in both the 0xf and 0xa masks, so a branding change rebinds the logo as well as
      // the title and image.
      mDirtyFlags |= 0x2L;
    }
    // Notifies listeners of this binding that getBranding now returns the new value.
    notifyPropertyChanged(BindingVariables.branding);
    super.requestRebind();
  }
  @Override
  public void setViewmodel(@Nullable CollectionViewModel Viewmodel) {
    this.mViewmodel = Viewmodel;
    synchronized(this) {
      // Bit 0x4 is outside the 0xa mask, so a new view model never rebinds the logo, only the
      // title and image.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BindingVariables.viewmodel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the ObservableField registered by updateRegistration(0, ...) in
    // executeBindings.
    switch (localFieldId) {
        case 0 :
            return onChangeViewmodelCollection((androidx.databinding.ObservableField<com.welbeto.domain.data.Collection>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewmodelCollection(androidx.databinding.ObservableField<com.welbeto.domain.data.Collection> ViewmodelCollection, int fieldId) {
    // Only a change reported with the _all id marks bit 0x1; other ids return false and leave the
    // flags unchanged.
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
      // Flags are taken and cleared under the lock so that a change arriving while views are being
      // set adds fresh bits for another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewmodelCollectionName = null;
    java.lang.String bBrandingTitleViewmodelCollectionName = null;
    boolean bBrandingTitleIsNull = false;
    com.welbeto.ui.collection.CollectionBranding bBranding = mBranding;
    java.lang.String bBrandingTitle = null;
    com.welbeto.ui.collection.CollectionViewModel viewmodel = mViewmodel;
    androidx.databinding.ObservableField<com.welbeto.domain.data.Collection> viewmodelCollection = null;
    com.welbeto.domain.data.Collection viewmodelCollectionGet = null;
    java.lang.String bBrandingBackground = null;
    java.lang.String bBrandingLogo = null;
    java.lang.String viewmodelCollectionImage = null;
    java.lang.String bBrandingBackgroundViewmodelCollectionImage = null;
    boolean bBrandingBackgroundIsNull = false;

    if ((dirtyFlags & 0xfL) != 0) {

        if (bBranding != null) {
          // read BBranding.title
          bBrandingTitle = bBranding.getTitle();
          // read BBranding.background
          bBrandingBackground = bBranding.getBackground();
        }

        // read BBranding.title == null
        bBrandingTitleIsNull = (bBrandingTitle) == (null);
        // read BBranding.background == null
        bBrandingBackgroundIsNull = (bBrandingBackground) == (null);
        // Adds 0x20 when the title must fall back to the collection name and 0x10 otherwise; for
        // example, a branding with a null title gives 0x20, which opens the collection block
        // below.
        if((dirtyFlags & 0xfL) != 0) {
          if(bBrandingTitleIsNull) {
                  dirtyFlags |= 0x20L;
          }
          else {
                  dirtyFlags |= 0x10L;
          }
        }
        // Same choice for the background: 0x80 falls back to the collection image, 0x40 keeps the
        // branding's background.
        if((dirtyFlags & 0xfL) != 0) {
          if(bBrandingBackgroundIsNull) {
                  dirtyFlags |= 0x80L;
          }
          else {
                  dirtyFlags |= 0x40L;
          }
        }
    }
    // The logo depends only on the branding, so it is read only for bit 0x2 or the full bit 0x8.
    if ((dirtyFlags & 0xaL) != 0) {

        if (bBranding != null) {
          // read BBranding.logo
          bBrandingLogo = bBranding.getLogo();
        }
    }
    // the collection is only read when the branding lacks a title or a background
    if ((dirtyFlags & 0xa0L) != 0) {

        if (viewmodel != null) {
          // read viewmodel.collection
          viewmodelCollection = viewmodel.getCollection();
        }
        // Passing the current field, or null, moves the listener for id 0 to it; because this call
        // sits inside the fallback block, a branding that supplies both title and background
        // leaves the registration as it was.
        updateRegistration(0, viewmodelCollection);

        if (viewmodelCollection != null) {
          // read viewmodel.collection.get()
          viewmodelCollectionGet = viewmodelCollection.get();
        }

        // The image is read only for the background fallback and the name only for the title
        // fallback, so a collection with no value leaves both null.
        if ((dirtyFlags & 0x80L) != 0 && viewmodelCollectionGet != null) {
          // read viewmodel.collection.get().image
          viewmodelCollectionImage = viewmodelCollectionGet.getImage();
        }
        if ((dirtyFlags & 0x20L) != 0 && viewmodelCollectionGet != null) {
          // read viewmodel.collection.get().name
          viewmodelCollectionName = viewmodelCollectionGet.getName();
        }
    }
    if ((dirtyFlags & 0xfL) != 0) {

        // read BBranding.title == null ? viewmodel.collection.get().name : BBranding.title
        bBrandingTitleViewmodelCollectionName = ((bBrandingTitleIsNull) ? (viewmodelCollectionName) : (bBrandingTitle));
        // read BBranding.background == null ? viewmodel.collection.get().image : BBranding.background
        bBrandingBackgroundViewmodelCollectionImage = ((bBrandingBackgroundIsNull) ? (viewmodelCollectionImage) : (bBrandingBackground));
    }
    // Both adapters get the same logo string, which may be null when the branding or its logo is
    // null.
    if ((dirtyFlags & 0xaL) != 0) {

      ViewBindingAdaptersKt.goneIfNull(this.lmgCollectionBrandingLogo, bBrandingLogo);
      ViewBindingAdaptersKt.glideSrc(this.lmgCollectionBrandingLogo, bBrandingLogo, null, null, false, null, null);
    }
    if ((dirtyFlags & 0xfL) != 0) {

      // Title and header image are always set together, from the values chosen by the fallbacks
      // above.
      this.lmgToolbar.setTitle(bBrandingTitleViewmodelCollectionName);
      ViewBindingAdaptersKt.glideSrc(this.lmgToolbarImage, bBrandingBackgroundViewmodelCollectionImage, null, null, false, null, null);
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewmodel.collection
      flag 1 (0x2L): BBranding
      flag 2 (0x4L): viewmodel
      flag 3 (0x8L): null
      flag 4 (0x10L): BBranding.title != null
      flag 5 (0x20L): BBranding.title == null
      flag 6 (0x40L): BBranding.background != null
      flag 7 (0x80L): BBranding.background == null
    flag mapping end
    */
}
