/*
 * Declares the single-line row's container, headline and meta text views, and the
 * HeadlineMetaListItem they display. Static inflate and bind overloads fill in the default
 * component and call ViewDataBinding's helpers with the single-line layout id. setItem is
 * implemented by the concrete subclass.
 */
package com.welbeto.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welbeto.ui.R;
import com.welbeto.ui.base.item.HeadlineMetaListItem;

public abstract class LmgListitemSingleLineBinding extends ViewDataBinding {
    public final LinearLayout lmgListItemContainer;
    public final TextView lmgListItemHeadline;
    public final TextView lmgListItemMeta;
    /**
     * Item last handed to setItem; getItem returns it without change, and it can be null.
     */
    protected HeadlineMetaListItem mItem;
    /**
     * The three views are stored as public finals, in the order container, headline, meta that the
     * subclass casts from its slots.
     */
    protected LmgListitemSingleLineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout lmgListItemContainer
        , TextView lmgListItemHeadline
        , TextView lmgListItemMeta
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lmgListItemContainer = lmgListItemContainer;
        this.lmgListItemHeadline = lmgListItemHeadline;
        this.lmgListItemMeta = lmgListItemMeta;
    }
    public abstract void setItem(HeadlineMetaListItem Item);
    public HeadlineMetaListItem getItem() {
        return mItem;
    }
    public static LmgListitemSingleLineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LmgListitemSingleLineBinding inflate(LayoutInflater inflater) {
        // Without a parent, the row is inflated detached and gets no parent layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LmgListitemSingleLineBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LmgListitemSingleLineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<LmgListitemSingleLineBinding>inflateInternal(inflater, R.layout.lmg_listitem_single_line, root, attachToRoot, component);
    }
    @Deprecated
    public static LmgListitemSingleLineBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<LmgListitemSingleLineBinding>inflateInternal(inflater, R.layout.lmg_listitem_single_line, null, false, component);
    }
    @Deprecated
    public static LmgListitemSingleLineBinding bind(View view, Object component) {
        // The cast relies on the view having been inflated from the single-line layout.
        return (LmgListitemSingleLineBinding)bind(component, view, R.layout.lmg_listitem_single_line);
    }
}
