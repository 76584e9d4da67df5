/*
 * Declares the typed handle for the card-item layout nested inside the story card. It exposes the
 * card, its two constraint containers, the action button, the image, the progress circle, four
 * text lines and an included flag layout, and holds the StoryCardListItem being shown. The static
 * factories inflate or attach to that layout, and the overloads without a component forward to
 * DataBindingUtil's default component. A concrete subclass fills the views from the item during
 * its binding pass, so setItem does not change the views immediately.
 */
package com.welbeto.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welbeto.ui.R;
import com.welbeto.ui.base.item.StoryCardListItem;
import com.welbeto.ui.punchcard.CircleProgressView;

public abstract class LmgListitemStoryCardItemBinding extends ViewDataBinding {
    public final CardView lmgStoryCard;

    /**
     * The action button and the bottom container have no binding expressions; they are exposed
     * only as view references.
     */
    public final ImageButton lmgStoryCardAction;

    public final ConstraintLayout lmgStoryCardBottomContainer;

    public final ConstraintLayout lmgStoryCardConstraintLayout;

    /**
     * A binding for the included flag layout rather than a plain view; it receives the item
     * separately and keeps its own pending work.
     */
    public final LmgLayoutFlagBinding lmgStoryCardFlag;

    public final TextView lmgStoryCardHeadline;

    public final ImageView lmgStoryCardImage;

    public final TextView lmgStoryCardOverline;

    /**
     * Receives the item's current and total progress values during each binding pass.
     */
    public final CircleProgressView lmgStoryCardProgress;

    public final TextView lmgStoryCardSecondaryInfo;

    public final TextView lmgStoryCardSubheadline;

    /**
     * Null until setItem runs.
     */
    protected StoryCardListItem mItem;

    /**
     * Assigns the views found in the inflated hierarchy; the subclass passes a local field count
     * of 1 so the flag include can be observed.
     */
    protected LmgListitemStoryCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView lmgStoryCard, ImageButton lmgStoryCardAction, ConstraintLayout lmgStoryCardBottomContainer, ConstraintLayout lmgStoryCardConstraintLayout, LmgLayoutFlagBinding lmgStoryCardFlag, TextView lmgStoryCardHeadline, ImageView lmgStoryCardImage, TextView lmgStoryCardOverline, CircleProgressView lmgStoryCardProgress, TextView lmgStoryCardSecondaryInfo, TextView lmgStoryCardSubheadline) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lmgStoryCard = lmgStoryCard;
        this.lmgStoryCardAction = lmgStoryCardAction;
        this.lmgStoryCardBottomContainer = lmgStoryCardBottomContainer;
        this.lmgStoryCardConstraintLayout = lmgStoryCardConstraintLayout;
        this.lmgStoryCardFlag = lmgStoryCardFlag;
        this.lmgStoryCardHeadline = lmgStoryCardHeadline;
        this.lmgStoryCardImage = lmgStoryCardImage;
        this.lmgStoryCardOverline = lmgStoryCardOverline;
        this.lmgStoryCardProgress = lmgStoryCardProgress;
        this.lmgStoryCardSecondaryInfo = lmgStoryCardSecondaryInfo;
        this.lmgStoryCardSubheadline = lmgStoryCardSubheadline;
    }

    /**
     * Only schedules a refresh; the views update on the next binding pass.
     */
    public abstract void setItem(StoryCardListItem item);

    public StoryCardListItem getItem() {
        return mItem;
    }

    public static LmgListitemStoryCardItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LmgListitemStoryCardItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LmgListitemStoryCardItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LmgListitemStoryCardItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        // Inflates the card-item layout; the returned binding is the concrete subclass registered
        // for it.
        return ViewDataBinding.<LmgListitemStoryCardItemBinding>inflateInternal(inflater, R.layout.lmg_listitem_story_card_item, root, attachToRoot, component);
    }

    @Deprecated
    public static LmgListitemStoryCardItemBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<LmgListitemStoryCardItemBinding>inflateInternal(inflater, R.layout.lmg_listitem_story_card_item, null, false, component);
    }

    @Deprecated
    public static LmgListitemStoryCardItemBinding bind(View view, Object component) {
        // Expects a view inflated from the card-item layout.
        return (LmgListitemStoryCardItemBinding) bind(component, view, R.layout.lmg_listitem_story_card_item);
    }
}
