/*
 * Holds the views of the lmg_activity_business_details layout and the BusinessDetailsViewModel
 * they show. The static inflate and bind factories pass R.layout.lmg_activity_business_details to
 * the ViewDataBinding helpers, which create the concrete subclass. The subclass then passes the
 * views to the constructor. The business content area is held as a ViewStubProxy, so its views and
 * nested binding exist only after the stub has been inflated. Callers set the view model through
 * setViewModel, which is implemented in the subclass.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.welbeto.ui.R;
import com.welbeto.ui.businessdetails.BusinessDetailsViewModel;

public abstract class LmgActivityBusinessDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout lmgAppBar;

  @NonNull
  public final TextView lmgBusinessCategory;

  /**
   * Wraps a ViewStub rather than a view. Use isInflated and getBinding before touching the
   * content, because both the view and its binding are absent until inflation.
   */
  @NonNull
  public final ViewStubProxy lmgBusinessContentViewStub;

  @NonNull
  public final FrameLayout lmgBusinessDetailsLoading;

  @NonNull
  public final ImageView lmgBusinessImage;

  @NonNull
  public final ImageView lmgBusinessLogo;

  @NonNull
  public final TextView lmgBusinessName;

  @NonNull
  public final CollapsingToolbarLayout lmgCollapsingToolbar;

  @NonNull
  public final FrameLayout lmgErrorContainer;

  @NonNull
  public final Toolbar lmgToolbar;

  /**
   * Assigned by the subclass's setViewModel and returned as is by getViewModel; it is null until
   * set.
   */
  protected BusinessDetailsViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass will watch; the views arrive
   * already resolved from the inflated tree.
   */
  protected LmgActivityBusinessDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout lmgAppBar, TextView lmgBusinessCategory,
      ViewStubProxy lmgBusinessContentViewStub, FrameLayout lmgBusinessDetailsLoading,
      ImageView lmgBusinessImage, ImageView lmgBusinessLogo, TextView lmgBusinessName,
      CollapsingToolbarLayout lmgCollapsingToolbar, FrameLayout lmgErrorContainer,
      Toolbar lmgToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lmgAppBar = lmgAppBar;
    this.lmgBusinessCategory = lmgBusinessCategory;
    this.lmgBusinessContentViewStub = lmgBusinessContentViewStub;
    this.lmgBusinessDetailsLoading = lmgBusinessDetailsLoading;
    this.lmgBusinessImage = lmgBusinessImage;
    this.lmgBusinessLogo = lmgBusinessLogo;
    this.lmgBusinessName = lmgBusinessName;
    this.lmgCollapsingToolbar = lmgCollapsingToolbar;
    this.lmgErrorContainer = lmgErrorContainer;
    this.lmgToolbar = lmgToolbar;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind; the views change on the
   * next binding pass.
   */
  public abstract void setViewModel(@Nullable BusinessDetailsViewModel viewModel);

  @Nullable
  public BusinessDetailsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; when attachToRoot is true the inflated tree is added to
   * root.
   */
  @NonNull
  public static LmgActivityBusinessDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant that takes an explicit binding component, which may be null.
   */
  @NonNull
  @Deprecated
  public static LmgActivityBusinessDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LmgActivityBusinessDetailsBinding>inflateInternal(inflater, R.layout.lmg_activity_business_details, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching; the caller must place the root view, for
   * example with setContentView.
   */
  @NonNull
  public static LmgActivityBusinessDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false for attach, so no parent layout params are applied.
   */
  @NonNull
  @Deprecated
  public static LmgActivityBusinessDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LmgActivityBusinessDetailsBinding>inflateInternal(inflater, R.layout.lmg_activity_business_details, null, false, component);
  }

  /**
   * Binds an existing view tree of this layout; the result is annotated nullable and should be
   * checked.
   */
  @Nullable
  public static LmgActivityBusinessDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  @Deprecated
  public static LmgActivityBusinessDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from the same layout id given here.
    return (LmgActivityBusinessDetailsBinding)bind(component, view, R.layout.lmg_activity_business_details);
  }
}
