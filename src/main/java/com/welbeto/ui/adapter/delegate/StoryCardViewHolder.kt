/*
 * Binds a StoryCardListItem to a card whose layout depends on the item. Two constraint sets are
 * swapped on each bind: one taken from the inflated layout with an overline, and one from the
 * no-overline layout. The action button shows the item's theme-resolved icon only when bookmarking
 * is enabled and the item supplies an icon.
 */
package com.welbeto.ui.adapter.delegate

import android.util.TypedValue
import android.view.View
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.ViewDataBinding
import com.welbeto.ui.R
import com.welbeto.ui.list.DataBindingViewHolder
import com.welbeto.ui.base.item.StoryCardListItem
import com.welbeto.ui.util.isBookmarkingEnabled

open class StoryCardViewHolder (binding: ViewDataBinding)
    : DataBindingViewHolder<ViewDataBinding, StoryCardListItem>(binding) {

    private val withOverlineConstraints = ConstraintSet()
    private val withoutOverlineConstraints = ConstraintSet()

    val constraintLayout: ConstraintLayout
    val actionButton: ImageButton

    /**
     * Both constraint sets are captured once per holder, so a rebind only reapplies one of them
     * and never inflates again.
     */
    init {
        constraintLayout = itemView.findViewById(R.id.lmg_story_card_constraint_layout)
        withOverlineConstraints.clone(constraintLayout)
        withoutOverlineConstraints.clone(itemView.context, R.layout.lmg_listitem_story_card_item_no_overline)
        actionButton = itemView.findViewById(R.id.lmg_story_card_action)

        // Hide bookmark icon if bookmarking disabled
        actionButton.visibility = when(itemView.context.isBookmarkingEnabled()) {
            true -> View.VISIBLE
            false -> View.GONE
        }
    }

    /**
     * Inside with(item), actionIcon refers to the item's property. Copying it to a local lets the
     * null check smart-cast it. The value is a theme attribute that is resolved to a drawable
     * resource id.
     */
    fun bindAction(item: StoryCardListItem) = with(item) {
        val itemActionIcon = actionIcon
        if (actionButton.context.isBookmarkingEnabled() && itemActionIcon != null) {
            // Attempt to draw bookmark icon by fetching icon from theme under LMG namespace
            actionButton.visibility = View.VISIBLE
            val iconValue = TypedValue()
            actionButton.context.theme.resolveAttribute(itemActionIcon, iconValue, true)

            // set the icon
            actionButton.setImageResource(iconValue.resourceId)
            actionButton.postInvalidate()
        } else {
            actionButton.visibility = View.GONE
        }
    }

    /**
     * A recycled holder may have shown another card, so the constraint set and button state are
     * reapplied on every bind, before super.bind runs the data binding.
     */
    override fun bind(item: StoryCardListItem) {
        // For example, an item whose storyCardOverline is null gets the no-overline constraints,
        // and any non-null value gets the overline constraints.
        if (item.storyCardOverline == null)
            withoutOverlineConstraints.applyTo(constraintLayout)
        else
            withOverlineConstraints.applyTo(constraintLayout)
        bindAction(item)
        super.bind(item)
    }
}
