/*
 * Holds typed references to the tile list item layout lmg_listitem_tile, including a nested
 * binding for the included flag layout, plus the bindable TileListItem that fills it. Callers set
 * the item through the abstract setItem, which the concrete subclass implements to mark itself
 * dirty and schedule a rebind; getItem only reads the stored field. The inflate and bind overloads
 * mirror each other, and the short forms supply DataBindingUtil's default component.
 */
package com.welbeto.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welbeto.ui.R;
import com.welbeto.ui.base.item.TileListItem;

public abstract class LmgListitemTileBinding extends ViewDataBinding {
  @NonNull
  public final LmgLayoutFlagBinding lmgListItemTileFlag;

  @NonNull
  public final TextView lmgListItemTileHeadline;

  @NonNull
  public final ImageView lmgListItemTileImage;

  @NonNull
  public final TextView lmgListItemTileOverline;

  @NonNull
  public final TextView lmgListItemTileSubheadline;

  @Bindable
  protected TileListItem mItem;

  protected LmgListitemTileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LmgLayoutFlagBinding lmgListItemTileFlag, TextView lmgListItemTileHeadline,
      ImageView lmgListItemTileImage, TextView lmgListItemTileOverline,
      TextView lmgListItemTileSubheadline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lmgListItemTileFlag = lmgListItemTileFlag;
    this.lmgListItemTileHeadline = lmgListItemTileHeadline;
    this.lmgListItemTileImage = lmgListItemTileImage;
    this.lmgListItemTileOverline = lmgListItemTileOverline;
    this.lmgListItemTileSubheadline = lmgListItemTileSubheadline;
  }

  /**
   * Implemented to store the item and request a rebind; the views change later in the binding
   * pass, not inside this call.
   */
  public abstract void setItem(@Nullable TileListItem item);

  @Nullable
  public TileListItem getItem() {
    return mItem;
  }

  @NonNull
  public static LmgListitemTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LmgListitemTileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LmgListitemTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with the tile layout id; with attachToRoot true the new root is
    // added to root.
    return ViewDataBinding.<LmgListitemTileBinding>inflateInternal(inflater, R.layout.lmg_listitem_tile, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LmgListitemTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LmgListitemTileBinding>inflateInternal(inflater, R.layout.lmg_listitem_tile, null, false, component);
  }

  public static LmgListitemTileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LmgListitemTileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from lmg_listitem_tile.
    return (LmgListitemTileBinding)bind(component, view, R.layout.lmg_listitem_tile);
  }
}
