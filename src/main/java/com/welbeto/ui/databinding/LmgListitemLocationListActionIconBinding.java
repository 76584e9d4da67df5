/*
 * Declares the container, headline and subheadline views of the location list action icon layout
 * and binds a PunchCardListItem to them. Static inflate and bind overloads without a component
 * argument forward to the ones that take DataBindingUtil's default component. Those pass this
 * layout resource to ViewDataBinding.inflateInternal or bind. setItem is left abstract for a
 * subclass to implement.
 */
package com.welbeto.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welbeto.ui.R;
import com.welbeto.ui.base.item.PunchCardListItem;

public abstract class LmgListitemLocationListActionIconBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lmgListItemContainer;

  @NonNull
  public final TextView lmgListItemHeadline;

  @NonNull
  public final TextView lmgListItemSubheadline;

  /**
   * Holds the item passed through setItem and returned by getItem; it is null until set.
   */
  @Bindable
  protected PunchCardListItem mItem;

  /**
   * Subclasses pass the views found in the inflated layout in this order.
   */
  protected LmgListitemLocationListActionIconBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout lmgListItemContainer, TextView lmgListItemHeadline,
      TextView lmgListItemSubheadline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lmgListItemContainer = lmgListItemContainer;
    this.lmgListItemHeadline = lmgListItemHeadline;
    this.lmgListItemSubheadline = lmgListItemSubheadline;
  }

  /**
   * Abstract: this class never writes mItem itself, so getItem returns null until a subclass
   * stores the item.
   */
  public abstract void setItem(@Nullable PunchCardListItem item);

  @Nullable
  public PunchCardListItem getItem() {
    return mItem;
  }

  public static LmgListitemLocationListActionIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root gives layout parameters, and it receives the view only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LmgListitemLocationListActionIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the view is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LmgListitemLocationListActionIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LmgListitemLocationListActionIconBinding>inflateInternal(inflater, R.layout.lmg_listitem_location_list_action_icon, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LmgListitemLocationListActionIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false.
    return ViewDataBinding.<LmgListitemLocationListActionIconBinding>inflateInternal(inflater, R.layout.lmg_listitem_location_list_action_icon, null, false, component);
  }

  public static LmgListitemLocationListActionIconBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LmgListitemLocationListActionIconBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast requires view to be the root of the location list action icon layout.
    return (LmgListitemLocationListActionIconBinding)bind(component, view, R.layout.lmg_listitem_location_list_action_icon);
  }
}
