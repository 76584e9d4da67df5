/*
 * Declares the eight views of the multiline punch-card row, plus the item they show. The views are
 * a card, a container, a flag label, headline and subheadline texts, an image, a progress circle
 * and a secondary-info text. Static inflate and bind overloads resolve the default binding
 * component and hand the multiline row layout to the shared ViewDataBinding helpers. setItem is
 * left to the concrete subclass.
 */
package com.welbeto.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welbeto.ui.R;
import com.welbeto.ui.base.item.PunchCardListItem;
import com.welbeto.ui.punchcard.CircleProgressView;

public abstract class LmgListitemMultilineBinding extends ViewDataBinding {
    /**
     * Last item passed to setItem, returned unchanged by getItem; it may be null.
     */
    protected PunchCardListItem mItem;
    /**
     * Arguments arrive in the order the subclass casts them from its binding slots. Each is stored
     * in the public final field of the same name declared at the end of the class.
     */
    protected LmgListitemMultilineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView lmgCardView
        , ConstraintLayout lmgListItemContainer
        , TextView lmgListItemFlag
        , TextView lmgListItemHeadline
        , ImageView lmgListItemImage
        , CircleProgressView lmgListItemProgress
        , TextView lmgListItemSecondaryInfo
        , TextView lmgListItemSubheadline
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lmgCardView = lmgCardView;
        this.lmgListItemContainer = lmgListItemContainer;
        this.lmgListItemFlag = lmgListItemFlag;
        this.lmgListItemHeadline = lmgListItemHeadline;
        this.lmgListItemImage = lmgListItemImage;
        this.lmgListItemProgress = lmgListItemProgress;
        this.lmgListItemSecondaryInfo = lmgListItemSecondaryInfo;
        this.lmgListItemSubheadline = lmgListItemSubheadline;
    }
    public abstract void setItem(PunchCardListItem Item);
    public PunchCardListItem getItem() {
        return mItem;
    }
    public static LmgListitemMultilineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Routes through the deprecated overload with the default component, so both paths inflate
        // the same layout id.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LmgListitemMultilineBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LmgListitemMultilineBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LmgListitemMultilineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<LmgListitemMultilineBinding>inflateInternal(inflater, R.layout.lmg_listitem_multiline, root, attachToRoot, component);
    }
    @Deprecated
    public static LmgListitemMultilineBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<LmgListitemMultilineBinding>inflateInternal(inflater, R.layout.lmg_listitem_multiline, null, false, component);
    }
    @Deprecated
    public static LmgListitemMultilineBinding bind(View view, Object component) {
        // bind wraps an already inflated view and expects that view to come from this layout.
        return (LmgListitemMultilineBinding)bind(component, view, R.layout.lmg_listitem_multiline);
    }

    /**
     * No expression in the binding pass writes to the card view; it is exposed here so callers can
     * reach it.
     */
    public final CardView lmgCardView;
    public final TextView lmgListItemFlag;
    public final TextView lmgListItemHeadline;
    public final ImageView lmgListItemImage;
    public final CircleProgressView lmgListItemProgress;
    public final TextView lmgListItemSecondaryInfo;
    public final TextView lmgListItemSubheadline;
    public final ConstraintLayout lmgListItemContainer;
}
