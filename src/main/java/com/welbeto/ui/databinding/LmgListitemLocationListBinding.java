/*
 * Declares the row's three views and the item they show, and supplies static factories that
 * inflate the location-list row layout or bind an existing view to it. The no-component overloads
 * pass the default DataBindingUtil component to the deprecated overloads, which call the shared
 * ViewDataBinding helpers with this layout's id. The concrete subclass supplies setItem.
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
import com.welbeto.ui.base.item.PunchCardListItem;

public abstract class LmgListitemLocationListBinding extends ViewDataBinding {
    public final LinearLayout lmgListItemContainer;
    public final TextView lmgListItemHeadline;
    public final TextView lmgListItemSubheadline;
    /**
     * Holds the last item given to setItem; getItem returns it as-is, and it may be null.
     */
    protected PunchCardListItem mItem;
    protected LmgListitemLocationListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout lmgListItemContainer
        , TextView lmgListItemHeadline
        , TextView lmgListItemSubheadline
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lmgListItemContainer = lmgListItemContainer;
        this.lmgListItemHeadline = lmgListItemHeadline;
        this.lmgListItemSubheadline = lmgListItemSubheadline;
    }
    public abstract void setItem(PunchCardListItem Item);
    public PunchCardListItem getItem() {
        return mItem;
    }
    public static LmgListitemLocationListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LmgListitemLocationListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LmgListitemLocationListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LmgListitemLocationListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot false, the root only supplies layout params and the new view is not
        // added to it.
        return ViewDataBinding.<LmgListitemLocationListBinding>inflateInternal(inflater, R.layout.lmg_listitem_location_list, root, attachToRoot, component);
    }
    @Deprecated
    public static LmgListitemLocationListBinding inflate(LayoutInflater inflater, Object component) {
        // No parent is given, so the row view is created unattached.
        return ViewDataBinding.<LmgListitemLocationListBinding>inflateInternal(inflater, R.layout.lmg_listitem_location_list, null, false, component);
    }
    @Deprecated
    public static LmgListitemLocationListBinding bind(View view, Object component) {
        // The cast assumes the view was inflated from this layout.
        return (LmgListitemLocationListBinding)bind(component, view, R.layout.lmg_listitem_location_list);
    }
}
