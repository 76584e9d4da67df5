/*
 * Gives typed access to the views of the location details layout and holds its single bindable
 * variable, the details view model. Each public field is one view from the layout, except the
 * content area, which is reached through a view stub proxy because its views exist only after the
 * stub is inflated. A concrete subclass implements setViewModel and performs the view updates. The
 * static inflate and bind overloads resolve to the library's inflate or bind routines with this
 * layout's resource id, using the default binding component when none is passed.
 */
package com.welbeto.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.welbeto.ui.R;
import com.welbeto.ui.locationdetails.LocationDetailsViewModel;

public abstract class LmgActivityLocationDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout lmgAppBar;

  @NonNull
  public final CollapsingToolbarLayout lmgCollapsingToolbar;

  @NonNull
  public final FrameLayout lmgErrorContainer;

  @NonNull
  public final TextView lmgLocationCategory;

  /**
   * Wraps the layout's ViewStub; its own binding exists only once the stub has been inflated, so
   * code using it has to check isInflated first.
   */
  @NonNull
  public final ViewStubProxy lmgLocationContentViewStub;

  @NonNull
  public final FrameLayout lmgLocationDetailsLoading;

  @NonNull
  public final ImageView lmgLocationImage;

  @NonNull
  public final ImageView lmgLocationLogo;

  @NonNull
  public final TextView lmgLocationName;

  @NonNull
  public final Toolbar lmgToolbar;

  /**
   * Read by getViewModel; written only through the subclass's setViewModel, which also schedules a
   * rebind.
   */
  @Bindable
  protected LocationDetailsViewModel mViewModel;

  /**
   * _localFieldCount sets how many observable fields the subclass may register; the subclass
   * passes its mapped views, with the stub already wrapped in a proxy.
   */
  protected LmgActivityLocationDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout lmgAppBar, CollapsingToolbarLayout lmgCollapsingToolbar,
      FrameLayout lmgErrorContainer, TextView lmgLocationCategory,
      ViewStubProxy lmgLocationContentViewStub, FrameLayout lmgLocationDetailsLoading,
      ImageView lmgLocationImage, ImageView lmgLocationLogo, TextView lmgLocationName,
      Toolbar lmgToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lmgAppBar = lmgAppBar;
    this.lmgCollapsingToolbar = lmgCollapsingToolbar;
    this.lmgErrorContainer = lmgErrorContainer;
    this.lmgLocationCategory = lmgLocationCategory;
    this.lmgLocationContentViewStub = lmgLocationContentViewStub;
    this.lmgLocationDetailsLoading = lmgLocationDetailsLoading;
    this.lmgLocationImage = lmgLocationImage;
    this.lmgLocationLogo = lmgLocationLogo;
    this.lmgLocationName = lmgLocationName;
    this.lmgToolbar = lmgToolbar;
  }

  public abstract void setViewModel(@Nullable LocationDetailsViewModel viewModel);

  @Nullable
  public LocationDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LmgActivityLocationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LmgActivityLocationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the returned root is detached and the caller must attach it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LmgActivityLocationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns its binding; root and attachToRoot mean the
    // same as in LayoutInflater.inflate.
    return ViewDataBinding.<LmgActivityLocationDetailsBinding>inflateInternal(inflater, R.layout.lmg_activity_location_details, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LmgActivityLocationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return the root unattached.
    return ViewDataBinding.<LmgActivityLocationDetailsBinding>inflateInternal(inflater, R.layout.lmg_activity_location_details, null, false, component);
  }

  public static LmgActivityLocationDetailsBinding bind(@NonNull View view) {
    // Expects a view inflated from this layout, bound with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LmgActivityLocationDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view really comes from this layout, because bind selects the
    // binding class by the layout id given here.
    return (LmgActivityLocationDetailsBinding)bind(component, view, R.layout.lmg_activity_location_details);
  }
}
