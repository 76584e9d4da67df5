/*
 * Declares the typed handle for the story card list item, an outer card that holds one
 * StoryCardListItem and exposes no views of its own. Its static factories inflate or attach to the
 * story card layout, and the overloads without a component forward to DataBindingUtil's default
 * component. The concrete subclass passes the item on to an included card-item binding.
 */
package com.welbeto.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welbeto.ui.R;
import com.welbeto.ui.base.item.StoryCardListItem;

public abstract class LmgListitemStoryCardBinding extends ViewDataBinding {
    /**
     * Item last given to setItem; null until one is set.
     */
    protected StoryCardListItem mItem;

    /**
     * The subclass passes a local field count of 0 because this layout observes no fields.
     */
    protected LmgListitemStoryCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(StoryCardListItem item);

    public StoryCardListItem getItem() {
        return mItem;
    }

    public static LmgListitemStoryCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LmgListitemStoryCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LmgListitemStoryCardBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LmgListitemStoryCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        // Inflates the story card layout; ViewDataBinding returns the binding subclass registered
        // for that resource.
        return ViewDataBinding.<LmgListitemStoryCardBinding>inflateInternal(inflater, R.layout.lmg_listitem_story_card, root, attachToRoot, component);
    }

    @Deprecated
    public static LmgListitemStoryCardBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<LmgListitemStoryCardBinding>inflateInternal(inflater, R.layout.lmg_listitem_story_card, null, false, component);
    }

    @Deprecated
    public static LmgListitemStoryCardBinding bind(View view, Object component) {
        // Expects a view inflated from the story card layout.
        return (LmgListitemStoryCardBinding) bind(component, view, R.layout.lmg_listitem_story_card);
    }
}
