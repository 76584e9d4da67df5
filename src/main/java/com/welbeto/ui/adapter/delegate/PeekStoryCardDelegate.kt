/*
 * Widens story cards before the base story-card binding. With more than one card, each card takes
 * 90% of the screen width so the next one peeks in; otherwise the card fills its parent.
 */
package com.welbeto.ui.adapter.delegate

import android.view.ViewGroup
import com.welbeto.ui.base.item.StoryCardListItem
import kotlin.math.roundToInt

class PeekStoryCardDelegate<I : StoryCardListItem, T : StoryCardListItem>(clazz: Class<I>) : StoryCardItemDelegate<I, T>(clazz) {
    override fun bindItem(item: I, items: List<T>, vh: StoryCardViewHolder, payloads: List<Any>) {
        vh.itemView.layoutParams = vh.itemView.layoutParams.apply {
            // For example, a screen width of 1080 gives 972 px per card.
            width = if (items.size > 1) {
                (vh.itemView.context.resources.displayMetrics.widthPixels * 0.9).roundToInt()
            } else {
                ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
        super.bindItem(item, items, vh, payloads)
    }
}
