/*
 * Holds the views of the lmg_activity_browser layout and the BrowserViewModel they display. It is
 * the public face of the layout's data binding. The static inflate and bind factories all pass
 * R.layout.lmg_activity_browser to the ViewDataBinding helpers, which build the concrete subclass
 * and hand over the views. The subclass implements setViewmodel and the update logic. Callers keep
 * this type and set the view model to fill the views.
 */
package com.welbeto.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.welbeto.ui.R;
import com.welbeto.ui.browser.BrowserViewModel;

public abstract class LmgActivityBrowserBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout lmgBrowserAppBarLayout;

  @NonNull
  public final AppCompatImageButton lmgBrowserClose;

  @NonNull
  public final TextView lmgBrowserHeadline;

  @NonNull
  public final AppCompatImageButton lmgBrowserMore;

  @NonNull
  public final ProgressBar lmgBrowserProgress;

  @NonNull
  public final TextView lmgBrowserSubheadline;

  @NonNull
  public final Toolbar lmgBrowserToolbar;

  @NonNull
  public final WebView lmgBrowserWebview;

  @NonNull
  public final FrameLayout lmgErrorContainer;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  /**
   * Written by the subclass's setViewmodel and returned unchanged by getViewmodel; stays null
   * until a view model is set.
   */
  protected BrowserViewModel mViewmodel;

  /**
   * Receives views already located by the subclass; _localFieldCount tells ViewDataBinding how
   * many observable fields the subclass will watch.
   */
  protected LmgActivityBrowserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout lmgBrowserAppBarLayout, AppCompatImageButton lmgBrowserClose,
      TextView lmgBrowserHeadline, AppCompatImageButton lmgBrowserMore,
      ProgressBar lmgBrowserProgress, TextView lmgBrowserSubheadline, Toolbar lmgBrowserToolbar,
      WebView lmgBrowserWebview, FrameLayout lmgErrorContainer, ConstraintLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lmgBrowserAppBarLayout = lmgBrowserAppBarLayout;
    this.lmgBrowserClose = lmgBrowserClose;
    this.lmgBrowserHeadline = lmgBrowserHeadline;
    this.lmgBrowserMore = lmgBrowserMore;
    this.lmgBrowserProgress = lmgBrowserProgress;
    this.lmgBrowserSubheadline = lmgBrowserSubheadline;
    this.lmgBrowserToolbar = lmgBrowserToolbar;
    this.lmgBrowserWebview = lmgBrowserWebview;
    this.lmgErrorContainer = lmgErrorContainer;
    this.toolbarLayout = toolbarLayout;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind, so the views update on
   * the next binding pass rather than at once.
   */
  public abstract void setViewmodel(@Nullable BrowserViewModel viewmodel);

  @Nullable
  public BrowserViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Uses the default binding component; attachToRoot follows the usual LayoutInflater rule of
   * adding the inflated tree to root.
   */
  @NonNull
  public static LmgActivityBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument inflate but with an explicit binding component, which may be null.
   */
  @NonNull
  @Deprecated
  public static LmgActivityBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LmgActivityBrowserBinding>inflateInternal(inflater, R.layout.lmg_activity_browser, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add the root view, for example
   * through setContentView.
   */
  @NonNull
  public static LmgActivityBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false for attach, so layout params from a parent are not applied.
   */
  @NonNull
  @Deprecated
  public static LmgActivityBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LmgActivityBrowserBinding>inflateInternal(inflater, R.layout.lmg_activity_browser, null, false, component);
  }

  /**
   * Binds an already inflated lmg_activity_browser view tree; the result is annotated nullable, so
   * callers should check it.
   */
  @Nullable
  public static LmgActivityBrowserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  @Deprecated
  public static LmgActivityBrowserBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here must match the inflated view, because the cast assumes the helper
    // built this binding type.
    return (LmgActivityBrowserBinding)bind(component, view, R.layout.lmg_activity_browser);
  }
}
