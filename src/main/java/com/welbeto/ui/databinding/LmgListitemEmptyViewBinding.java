/*
 * Declares the binding for the empty view list item layout, which exposes no named child views and
 * binds one EmptyViewListItem. The inflate and bind overloads without a component argument forward
 * to the ones that take DataBindingUtil's default component. Those hand the layout resource to
 * ViewDataBinding.inflateInternal or bind. Subclasses store the item and update the view.
 */
package com.welbeto.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welbeto.ui.R;
import com.welbeto.ui.base.item.EmptyViewListItem;

public abstract class LmgListitemEmptyViewBinding extends ViewDataBinding {
  /**
   * Set by the subclass's setItem and read by getItem; it is null until assigned.
   */
  @Bindable
  protected EmptyViewListItem mItem;

  protected LmgListitemEmptyViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // Only the root is passed on, because the layout exposes no other view fields.
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations must store the item and request a rebind.
   */
  public abstract void setItem(@Nullable EmptyViewListItem item);

  @Nullable
  public EmptyViewListItem getItem() {
    return mItem;
  }

  public static LmgListitemEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LmgListitemEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LmgListitemEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LmgListitemEmptyViewBinding>inflateInternal(inflater, R.layout.lmg_listitem_empty_view, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LmgListitemEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned view is unattached.
    return ViewDataBinding.<LmgListitemEmptyViewBinding>inflateInternal(inflater, R.layout.lmg_listitem_empty_view, null, false, component);
  }

  public static LmgListitemEmptyViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LmgListitemEmptyViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast, so view must be the root of the empty view layout.
    return (LmgListitemEmptyViewBinding)bind(component, view, R.layout.lmg_listitem_empty_view);
  }
}
