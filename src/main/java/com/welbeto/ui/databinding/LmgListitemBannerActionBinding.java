/*
 * Declares the views and the bound HeadlineMetaListItem of the banner action list item layout,
 * together with the static ways to get a binding for it. Each inflate or bind overload without a
 * component argument forwards to the one that takes DataBindingUtil's default component. That
 * overload passes the layout resource to ViewDataBinding.inflateInternal or bind. Subclasses
 * supply setItem and the view updates.
 */
package com.welbeto.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welbeto.ui.R;
import com.welbeto.ui.base.item.HeadlineMetaListItem;

public abstract class LmgListitemBannerActionBinding extends ViewDataBinding {
  @NonNull
  public final Button lmgListItemAction;

  @NonNull
  public final LinearLayout lmgListItemContainer;

  @NonNull
  public final TextView lmgListItemHeadline;

  /**
   * Stored by setItem in a subclass and returned by getItem; it is null until an item is set.
   */
  @Bindable
  protected HeadlineMetaListItem mItem;

  protected LmgListitemBannerActionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button lmgListItemAction, LinearLayout lmgListItemContainer,
      TextView lmgListItemHeadline) {
    // _localFieldCount is the number of observable fields the base class tracks, and the banner
    // implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.lmgListItemAction = lmgListItemAction;
    this.lmgListItemContainer = lmgListItemContainer;
    this.lmgListItemHeadline = lmgListItemHeadline;
  }

  /**
   * Implementations must store the item in mItem and schedule a rebind.
   */
  public abstract void setItem(@Nullable HeadlineMetaListItem item);

  @Nullable
  public HeadlineMetaListItem getItem() {
    return mItem;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout parameters.
   */
  public static LmgListitemBannerActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LmgListitemBannerActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LmgListitemBannerActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LmgListitemBannerActionBinding>inflateInternal(inflater, R.layout.lmg_listitem_banner_action, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LmgListitemBannerActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LmgListitemBannerActionBinding>inflateInternal(inflater, R.layout.lmg_listitem_banner_action, null, false, component);
  }

  public static LmgListitemBannerActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LmgListitemBannerActionBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must be the root of the banner action layout.
    return (LmgListitemBannerActionBinding)bind(component, view, R.layout.lmg_listitem_banner_action);
  }
}
