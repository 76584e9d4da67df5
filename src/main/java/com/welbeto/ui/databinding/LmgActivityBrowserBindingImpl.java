/*
 * Keeps the browser screen's views in step with BrowserViewModel. It watches two LiveData values,
 * the load state and the browser state, and re-reads them on each binding pass. Watched changes
 * and a new view model set bits in mDirtyFlags and request a rebind. executeBindings takes a
 * snapshot of the bits and clears them. It then re-reads and re-registers only the LiveData whose
 * masks match, and writes headline, subheadline, progress and error visibility. Bit 3 is set by
 * invalidateAll and is part of every mask, so the first pass fills every view.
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

public class LmgActivityBrowserBindingImpl extends LmgActivityBrowserBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Lists views that have ids but no expressions, placed in slots 6 to 10 of the bindings array.
    // The views with expressions take slots 1 to 5, and the root takes slot 0.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.lmg_browser_app_bar_layout, 6);
    sViewsWithIds.put(R.id.lmg_browser_toolbar, 7);
    sViewsWithIds.put(R.id.toolbarLayout, 8);
    sViewsWithIds.put(R.id.lmg_browser_close, 9);
    sViewsWithIds.put(R.id.lmg_browser_more, 10);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootContainer;

  public LmgActivityBrowserBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Slot count 11 covers indexes 0 to 10. Raising it without adding new slots, or the reverse,
    // would leave casts reading the wrong or missing entries.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private LmgActivityBrowserBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The value 2 is the number of watched LiveData. It matches registration indexes 0 for state
    // and 1 for browserState used in executeBindings and onFieldChange.
    super(bindingComponent, root, 2
      , (com.google.android.material.appbar.AppBarLayout) bindings[6]
      , (androidx.appcompat.widget.AppCompatImageButton) bindings[9]
      , (android.widget.TextView) bindings[1]
      , (androidx.appcompat.widget.AppCompatImageButton) bindings[10]
      , (android.widget.ProgressBar) bindings[5]
      , (android.widget.TextView) bindings[2]
      , (androidx.appcompat.widget.Toolbar) bindings[7]
      , (android.webkit.WebView) bindings[3]
      , (android.widget.FrameLayout) bindings[4]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
      );
    // Clears the tags that mapBindings used to find these views, so the tags are free for other
    // uses.
    this.lmgBrowserHeadline.setTag(null);
    this.lmgBrowserProgress.setTag(null);
    this.lmgBrowserSubheadline.setTag(null);
    this.lmgBrowserWebview.setTag(null);
    this.lmgErrorContainer.setTag(null);
    this.rootContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootContainer.setTag(null);
    setRootTag(root);
    // Schedules the first binding pass so the views get filled even if no view model is ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces any pending bits with bit 3 only. Both masks 0xd and 0xe include bit 3, so the
        // next pass re-reads every value.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Any set bit, including leftover initial bits, means a pass is still due.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Only BR.viewmodel is handled; any other id returns false so the caller knows this layout
    // lacks that variable.
    boolean variableSet = true;
    if (BR.viewmodel == variableId) {
      setViewmodel((com.welbeto.ui.browser.BrowserViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewmodel(@Nullable com.welbeto.ui.browser.BrowserViewModel Viewmodel) {
    this.mViewmodel = Viewmodel;
    synchronized(this) {
        // Bit 2 (0x4) is part of both 0xd and 0xe. Replacing the model therefore re-fetches and
        // re-registers both LiveData, dropping observers on the old model's values.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewmodel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the index given to updateLiveDataRegistration: 0 for state, 1 for
    // browserState. A true return tells the framework to schedule a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewmodelState((androidx.lifecycle.LiveData<com.welbeto.ui.browser.BrowserViewModel.LoadState>) object, fieldId);
      case 1 :
        return onChangeViewmodelData((androidx.lifecycle.LiveData<com.welbeto.ui.browser.BrowserViewModel.DataViewModel>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewmodelData(androidx.lifecycle.LiveData<com.welbeto.ui.browser.BrowserViewModel.DataViewModel> ViewmodelData, int fieldId) {
    // Only BR._all marks browserState dirty; any other field id reports no change.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewmodelState(androidx.lifecycle.LiveData<com.welbeto.ui.browser.BrowserViewModel.LoadState> ViewmodelState, int fieldId) {
    // Only BR._all marks state dirty (bit 0); any other field id reports no change.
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
    // Copies and clears the bits under the lock. A change that arrives during this pass then sets
    // fresh bits and causes another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean viewmodelStateIsError = false;
    int androidxDatabindingViewDataBindingSafeUnboxViewmodelBrowserStateGetProgress = 0;
    boolean viewmodelBrowserStateProgressIsZero = false;
    androidx.lifecycle.LiveData<com.welbeto.ui.browser.BrowserViewModel.LoadState> viewmodelState = null;
    com.welbeto.ui.browser.BrowserViewModel.LoadState viewmodelStateGetValue = null;
    androidx.lifecycle.LiveData<com.welbeto.ui.browser.BrowserViewModel.DataViewModel> viewmodelBrowserState = null;
    com.welbeto.ui.browser.BrowserViewModel.DataViewModel viewmodelBrowserStateGetValue = null;
    java.lang.String viewmodelBrowserStateSubheadline = null;
    java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewmodelBrowserStateHeadline = null;
    com.welbeto.ui.browser.BrowserViewModel viewmodel = mViewmodel;

    // 0xf covers all four bits, so the reads below are skipped when nothing is dirty.
    if ((dirtyFlags & 0xfL) != 0) {
        // 0xd is bits 0, 2 and 3: state changed, model replaced, or full invalidation.
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.state
                    viewmodelState = viewmodel.getState();
                }
                // Registration happens even when viewmodelState is null, so the slot always
                // matches the current model.
                updateLiveDataRegistration(0, viewmodelState);

                if (viewmodelState != null) {
                    // read viewmodel.state.getValue()
                    viewmodelStateGetValue = viewmodelState.getValue();
                }

                // read (viewmodel.state.getValue()) == (com.welbeto.ui.browser.BrowserViewModel.LoadState.Error)
                viewmodelStateIsError = (viewmodelStateGetValue) == (com.welbeto.ui.browser.BrowserViewModel.LoadState.Error);
        }
        // 0xe is bits 1, 2 and 3: browserState changed, model replaced, or full invalidation.
        if ((dirtyFlags & 0xeL) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.browserState
                    viewmodelBrowserState = viewmodel.getBrowserState();
                }
                updateLiveDataRegistration(1, viewmodelBrowserState);

                if (viewmodelBrowserState != null) {
                    // read viewmodel.browserState.getValue()
                    viewmodelBrowserStateGetValue = viewmodelBrowserState.getValue();
                }

                // When the value is null, progress stays 0 and both strings stay null. For
                // example, with no model the progress flag below becomes true and the subheadline
                // receives null.
                if (viewmodelBrowserStateGetValue != null) {
                    // read viewmodel.browserState.getValue().getProgress()
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelBrowserStateGetProgress = viewmodelBrowserStateGetValue.getProgress();
                    // read viewmodel.browserState.getValue().getSubheadline()
                    viewmodelBrowserStateSubheadline = viewmodelBrowserStateGetValue.getSubheadline();
                    // read viewmodel.browserState.getValue().getHeadline()
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelBrowserStateHeadline = viewmodelBrowserStateGetValue.getHeadline();
                }

                // the progress bar is hidden while the progress is zero
                viewmodelBrowserStateProgressIsZero = androidxDatabindingViewDataBindingSafeUnboxViewmodelBrowserStateGetProgress == 0;
        }
    }
    // Writes happen only under the same mask used for the reads, so a state-only change (bit 0)
    // leaves the headline and progress views untouched.
    if ((dirtyFlags & 0xeL) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lmgBrowserHeadline, androidxDatabindingViewDataBindingSafeUnboxViewmodelBrowserStateHeadline);
        this.lmgBrowserProgress.setProgress(androidxDatabindingViewDataBindingSafeUnboxViewmodelBrowserStateGetProgress);
        ViewBindingAdaptersKt.goneIfTrue(this.lmgBrowserProgress, viewmodelBrowserStateProgressIsZero);
        ViewBindingAdaptersKt.goneIfNull(this.lmgBrowserSubheadline, viewmodelBrowserStateSubheadline);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lmgBrowserSubheadline, viewmodelBrowserStateSubheadline);
    }
    // The web view and the error container get the same flag through opposite adapters, goneIfTrue
    // and goneIfFalse.
    if ((dirtyFlags & 0xdL) != 0) {
        ViewBindingAdaptersKt.goneIfTrue(this.lmgBrowserWebview, viewmodelStateIsError);
        ViewBindingAdaptersKt.goneIfFalse(this.lmgErrorContainer, viewmodelStateIsError);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewmodel.state
      flag 1 (0x2L): viewmodel.browserState
      flag 2 (0x4L): viewmodel
      flag 3 (0x8L): null
    flag mapping end*/
}
