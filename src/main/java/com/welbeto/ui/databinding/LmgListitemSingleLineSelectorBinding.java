/*
 * Declares the typed handle for the single-line selector list item layout. It exposes the layout's
 * icon and title views and the HeadlineMetaListItem being shown. Its static factories inflate the
 * layout or attach to an already inflated view. Each factory without a component argument forwards
 * to the matching overload with DataBindingUtil's default component, and those overloads pass the
 * layout resource to ViewDataBinding, which returns the concrete subclass instance.
 */
package com.welbeto.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welbeto.ui.R;
import com.welbeto.ui.base.item.HeadlineMetaListItem;

public abstract class LmgListitemSingleLineSelectorBinding extends ViewDataBinding {
    public final AppCompatImageView lmgListitemIcon;

    public final TextView lmgListitemTitle;

    /**
     * Last item passed to setItem, read by getItem and by the subclass when it refreshes the
     * title; null until an item is set.
     */
    protected HeadlineMetaListItem mItem;

    /**
     * Stores the two child views found in the inflated hierarchy; _localFieldCount tells the base
     * class how many observable fields to track.
     */
    protected LmgListitemSingleLineSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView lmgListitemIcon, TextView lmgListitemTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lmgListitemIcon = lmgListitemIcon;
        this.lmgListitemTitle = lmgListitemTitle;
    }

    /**
     * Implementations store the item and request a rebind, so the views change on the next binding
     * pass, not during this call.
     */
    public abstract void setItem(HeadlineMetaListItem item);

    public HeadlineMetaListItem getItem() {
        return mItem;
    }

    public static LmgListitemSingleLineSelectorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LmgListitemSingleLineSelectorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LmgListitemSingleLineSelectorBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LmgListitemSingleLineSelectorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot false, root only supplies layout params and the inflated view is not
        // added to it.
        return ViewDataBinding.<LmgListitemSingleLineSelectorBinding>inflateInternal(inflater, R.layout.lmg_listitem_single_line_selector, root, attachToRoot, component);
    }

    @Deprecated
    public static LmgListitemSingleLineSelectorBinding inflate(LayoutInflater inflater, Object component) {
        // With no parent, the layout params declared on the layout's root are not applied.
        return ViewDataBinding.<LmgListitemSingleLineSelectorBinding>inflateInternal(inflater, R.layout.lmg_listitem_single_line_selector, null, false, component);
    }

    @Deprecated
    public static LmgListitemSingleLineSelectorBinding bind(View view, Object component) {
        // Expects a view inflated from this layout; the layout resource id selects this binding
        // type, which makes the cast hold.
        return (LmgListitemSingleLineSelectorBinding)bind(component, view, R.layout.lmg_listitem_single_line_selector);
    }
}
