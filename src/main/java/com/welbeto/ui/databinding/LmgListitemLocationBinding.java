/*
 * Declares the views and the bound LocationListItem of the location list item layout, along with
 * static inflate and bind factories. The factories without a component argument forward to the
 * ones that take DataBindingUtil's default component. Those pass the layout resource to
 * ViewDataBinding.inflateInternal or bind. The call, directions and website controls are
 * DrawableTintButton instances. Subclasses implement setItem and fill the views from the item.
 */
package com.welbeto.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welbeto.ui.R;
import com.welbeto.ui.common.DrawableTintButton;
import com.welbeto.ui.data.viewmodel.LocationListItem;

public abstract class LmgListitemLocationBinding extends ViewDataBinding {
  @NonNull
  public final TextView lmgLocationAddress;

  @NonNull
  public final DrawableTintButton lmgLocationCall;

  @NonNull
  public final DrawableTintButton lmgLocationDirections;

  /**
   * Typed as a plain View; the implementation binds no data to it.
   */
  @NonNull
  public final View lmgLocationDivider;

  @NonNull
  public final TextView lmgLocationName;

  /**
   * The implementation binds no item data to this button; it is found by id.
   */
  @NonNull
  public final ImageButton lmgLocationOptions;

  @NonNull
  public final DrawableTintButton lmgLocationWebsite;

  /**
   * Written by the subclass's setItem and returned by getItem; it is null until set.
   */
  @Bindable
  protected LocationListItem mItem;

  /**
   * The subclass passes the mapped views in this parameter order, which differs from their order
   * in the bindings array.
   */
  protected LmgListitemLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView lmgLocationAddress, DrawableTintButton lmgLocationCall,
      DrawableTintButton lmgLocationDirections, View lmgLocationDivider, TextView lmgLocationName,
      ImageButton lmgLocationOptions, DrawableTintButton lmgLocationWebsite) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lmgLocationAddress = lmgLocationAddress;
    this.lmgLocationCall = lmgLocationCall;
    this.lmgLocationDirections = lmgLocationDirections;
    this.lmgLocationDivider = lmgLocationDivider;
    this.lmgLocationName = lmgLocationName;
    this.lmgLocationOptions = lmgLocationOptions;
    this.lmgLocationWebsite = lmgLocationWebsite;
  }

  /**
   * Implementations must store the item and schedule a rebind.
   */
  public abstract void setItem(@Nullable LocationListItem item);

  @Nullable
  public LocationListItem getItem() {
    return mItem;
  }

  public static LmgListitemLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters, and it receives the inflated view when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LmgListitemLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LmgListitemLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LmgListitemLocationBinding>inflateInternal(inflater, R.layout.lmg_listitem_location, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LmgListitemLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment.
    return ViewDataBinding.<LmgListitemLocationBinding>inflateInternal(inflater, R.layout.lmg_listitem_location, null, false, component);
  }

  /**
   * Uses the default component; the view must be the root of the location layout, because the
   * result is cast.
   */
  public static LmgListitemLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LmgListitemLocationBinding bind(@NonNull View view, @Nullable Object component) {
    return (LmgListitemLocationBinding)bind(component, view, R.layout.lmg_listitem_location);
  }
}
