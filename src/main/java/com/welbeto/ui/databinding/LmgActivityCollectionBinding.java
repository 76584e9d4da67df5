/*
 * Gives typed access to the views of the collection screen layout and holds its two bindable
 * variables, a branding object and a view model. Each public field is one view from the layout,
 * assigned once by the constructor. Concrete subclasses implement the two setters and do the
 * actual view updates. The static inflate and bind factories all resolve to the library's inflate
 * or bind routines with this layout's resource id, and the overloads without a component use the
 * default binding component.
 */
package com.welbeto.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.welbeto.ui.R;
import com.welbeto.ui.collection.CollectionBranding;
import com.welbeto.ui.collection.CollectionViewModel;

public abstract class LmgActivityCollectionBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout lmgAppBar;

  @NonNull
  public final CollapsingToolbarLayout lmgCollapsingToolbar;

  @NonNull
  public final TextView lmgCollectionActivityBackgroundMessage;

  @NonNull
  public final ProgressBar lmgCollectionActivityProgressBar;

  @NonNull
  public final ImageView lmgCollectionBrandingLogo;

  @NonNull
  public final FrameLayout lmgCollectionContent;

  @NonNull
  public final CoordinatorLayout lmgCoordinator;

  @NonNull
  public final Toolbar lmgToolbar;

  @NonNull
  public final ImageView lmgToolbarImage;

  /**
   * Read back by getBranding; only the subclass's setBranding writes it, which also schedules a
   * rebind.
   */
  @Bindable
  protected CollectionBranding mBranding;

  /**
   * Read back by getViewmodel and written by the subclass's setViewmodel, so the getter returns
   * whatever was last set, including null.
   */
  @Bindable
  protected CollectionViewModel mViewmodel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass may register
   * listeners on; the view arguments come from the subclass's mapped views array.
   */
  protected LmgActivityCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout lmgAppBar, CollapsingToolbarLayout lmgCollapsingToolbar,
      TextView lmgCollectionActivityBackgroundMessage,
      ProgressBar lmgCollectionActivityProgressBar, ImageView lmgCollectionBrandingLogo,
      FrameLayout lmgCollectionContent, CoordinatorLayout lmgCoordinator, Toolbar lmgToolbar,
      ImageView lmgToolbarImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lmgAppBar = lmgAppBar;
    this.lmgCollapsingToolbar = lmgCollapsingToolbar;
    this.lmgCollectionActivityBackgroundMessage = lmgCollectionActivityBackgroundMessage;
    this.lmgCollectionActivityProgressBar = lmgCollectionActivityProgressBar;
    this.lmgCollectionBrandingLogo = lmgCollectionBrandingLogo;
    this.lmgCollectionContent = lmgCollectionContent;
    this.lmgCoordinator = lmgCoordinator;
    this.lmgToolbar = lmgToolbar;
    this.lmgToolbarImage = lmgToolbarImage;
  }

  public abstract void setBranding(@Nullable CollectionBranding Branding);

  @Nullable
  public CollectionBranding getBranding() {
    return mBranding;
  }

  public abstract void setViewmodel(@Nullable CollectionViewModel Viewmodel);

  @Nullable
  public CollectionViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static LmgActivityCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default binding component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LmgActivityCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not attached to anything and the caller
    // must place it, for example with setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LmgActivityCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns its binding; root and attachToRoot behave
    // as in LayoutInflater.inflate, so a null root gives layout params no parent to resolve
    // against.
    return ViewDataBinding.<LmgActivityCollectionBinding>inflateInternal(inflater, R.layout.lmg_activity_collection, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LmgActivityCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the root view is returned detached.
    return ViewDataBinding.<LmgActivityCollectionBinding>inflateInternal(inflater, R.layout.lmg_activity_collection, null, false, component);
  }

  /**
   * Expects a view already inflated from this layout; the default component is used.
   */
  public static LmgActivityCollectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LmgActivityCollectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view's layout being this one, since bind looks the binding class up
    // by the layout id passed here.
    return (LmgActivityCollectionBinding)bind(component, view, R.layout.lmg_activity_collection);
  }
}
