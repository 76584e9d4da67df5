/*
 * Holds typed references to the views of the story-card list item layout
 * lmg_listitem_story_card_item_no_overline, including a nested binding for the included flag
 * layout. The static inflate overloads build a fresh view tree from that layout, and the bind
 * overloads attach to a view that already has it. The overloads without a component fill in
 * DataBindingUtil's default component and hand off to the deprecated forms that take one. The
 * constructor only stores the views it is given, so the concrete subclass decides which view goes
 * into which field.
 */
package com.welbeto.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welbeto.ui.R;
import com.welbeto.ui.punchcard.CircleProgressView;

public abstract class LmgListitemStoryCardItemNoOverlineBinding extends ViewDataBinding {
  @NonNull
  public final CardView lmgStoryCard;

  @NonNull
  public final ConstraintLayout lmgStoryCardConstraintLayout;

  @NonNull
  public final LmgLayoutFlagBinding lmgStoryCardFlag;

  @NonNull
  public final TextView lmgStoryCardHeadline;

  @NonNull
  public final ImageView lmgStoryCardImage;

  @NonNull
  public final TextView lmgStoryCardOverline;

  @NonNull
  public final CircleProgressView lmgStoryCardProgress;

  @NonNull
  public final TextView lmgStoryCardSecondaryInfo;

  @NonNull
  public final TextView lmgStoryCardSubheadline;

  /**
   * Takes each view already resolved by the subclass; _localFieldCount is passed to
   * ViewDataBinding to size its table of observed fields.
   */
  protected LmgListitemStoryCardItemNoOverlineBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView lmgStoryCard, ConstraintLayout lmgStoryCardConstraintLayout,
      LmgLayoutFlagBinding lmgStoryCardFlag, TextView lmgStoryCardHeadline,
      ImageView lmgStoryCardImage, TextView lmgStoryCardOverline,
      CircleProgressView lmgStoryCardProgress, TextView lmgStoryCardSecondaryInfo,
      TextView lmgStoryCardSubheadline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lmgStoryCard = lmgStoryCard;
    this.lmgStoryCardConstraintLayout = lmgStoryCardConstraintLayout;
    this.lmgStoryCardFlag = lmgStoryCardFlag;
    this.lmgStoryCardHeadline = lmgStoryCardHeadline;
    this.lmgStoryCardImage = lmgStoryCardImage;
    this.lmgStoryCardOverline = lmgStoryCardOverline;
    this.lmgStoryCardProgress = lmgStoryCardProgress;
    this.lmgStoryCardSecondaryInfo = lmgStoryCardSecondaryInfo;
    this.lmgStoryCardSubheadline = lmgStoryCardSubheadline;
  }

  @NonNull
  public static LmgListitemStoryCardItemNoOverlineBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Every inflate path ends in inflateInternal with the same layout id; the default component is
    // null unless one was registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LmgListitemStoryCardItemNoOverlineBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LmgListitemStoryCardItemNoOverlineBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<LmgListitemStoryCardItemNoOverlineBinding>inflateInternal(inflater, R.layout.lmg_listitem_story_card_item_no_overline, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LmgListitemStoryCardItemNoOverlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the new root is not attached and gets no layout params from a
    // container.
    return ViewDataBinding.<LmgListitemStoryCardItemNoOverlineBinding>inflateInternal(inflater, R.layout.lmg_listitem_story_card_item_no_overline, null, false, component);
  }

  public static LmgListitemStoryCardItemNoOverlineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LmgListitemStoryCardItemNoOverlineBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind finds or creates the binding for this layout id on the view; the cast
    // assumes the view was inflated from lmg_listitem_story_card_item_no_overline.
    return (LmgListitemStoryCardItemNoOverlineBinding)bind(component, view, R.layout.lmg_listitem_story_card_item_no_overline);
  }
}
