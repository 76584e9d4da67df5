/*
 * Holds typed references to the two-line list item layout lmg_listitem_two_line and the bindable
 * PunchCardListItem that fills it. There is no included layout, so every field is a plain view.
 * setItem is left to the concrete subclass, and getItem returns whatever was last stored. The
 * inflate and bind overloads forward to ViewDataBinding with this layout's id, and the short forms
 * supply DataBindingUtil's default component.
 */
package com.welbeto.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welbeto.ui.R;
import com.welbeto.ui.base.item.PunchCardListItem;

public abstract class LmgListitemTwoLineBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout lmgListItemContainer;

  @NonNull
  public final TextView lmgListItemHeadline;

  @NonNull
  public final ImageView lmgListItemImage;

  @NonNull
  public final TextView lmgListItemMeta;

  @NonNull
  public final TextView lmgListItemSubheadline;

  /**
   * Set by the subclass's setItem and read during its binding pass; null is allowed and leaves the
   * text views bound to null.
   */
  @Bindable
  protected PunchCardListItem mItem;

  protected LmgListitemTwoLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout lmgListItemContainer, TextView lmgListItemHeadline,
      ImageView lmgListItemImage, TextView lmgListItemMeta, TextView lmgListItemSubheadline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lmgListItemContainer = lmgListItemContainer;
    this.lmgListItemHeadline = lmgListItemHeadline;
    this.lmgListItemImage = lmgListItemImage;
    this.lmgListItemMeta = lmgListItemMeta;
    this.lmgListItemSubheadline = lmgListItemSubheadline;
  }

  /**
   * Callers go through this rather than the field, so the change is flagged and a rebind is
   * scheduled.
   */
  public abstract void setItem(@Nullable PunchCardListItem item);

  @Nullable
  public PunchCardListItem getItem() {
    return mItem;
  }

  @NonNull
  public static LmgListitemTwoLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LmgListitemTwoLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LmgListitemTwoLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LmgListitemTwoLineBinding>inflateInternal(inflater, R.layout.lmg_listitem_two_line, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LmgListitemTwoLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the new root is neither attached nor given a container's layout params.
    return ViewDataBinding.<LmgListitemTwoLineBinding>inflateInternal(inflater, R.layout.lmg_listitem_two_line, null, false, component);
  }

  public static LmgListitemTwoLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LmgListitemTwoLineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from lmg_listitem_two_line.
    return (LmgListitemTwoLineBinding)bind(component, view, R.layout.lmg_listitem_two_line);
  }
}
