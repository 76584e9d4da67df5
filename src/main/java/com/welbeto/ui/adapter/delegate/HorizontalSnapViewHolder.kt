/*
 * Base view holder for horizontally scrolling rows of story cards. Children are drawn by
 * PeekStoryCardDelegate for the given card class, scrolling snaps to a card, and cards are
 * separated by a gap taken from the theme. Subclasses reach the row's LinearLayout through
 * container.
 */
package com.welbeto.ui.adapter.delegate

import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearSnapHelper
import com.welbeto.ui.R
import com.welbeto.ui.base.item.GroupedListItems
import com.welbeto.ui.base.item.StoryCardListItem
import com.welbeto.ui.util.EqualSpacingItemDecoration

open class HorizontalSnapViewHolder<I : GroupedListItems<out SI>, SI : StoryCardListItem>(
    itemView: View,
    clazz: Class<SI>
) : NestedRecyclerViewHolder<I, SI>(
    itemView, PeekStoryCardDelegate(clazz)
) {

    protected val container: LinearLayout = itemView.findViewById(R.id.lmg_story_card_container_linear_layout)

    init {
        // Add spacing between story cards at theme's root level horizontal padding size
        val outValue = TypedValue()
        // getDimension converts the resolved value using the display metrics, and toInt then
        // truncates it. For example, 16dp at density 2.0 gives 32 px, and 10dp at density 1.5
        // gives 15 px.
        itemView.context.theme.resolveAttribute(R.attr.lmgComponentPaddingLeftRegular, outValue, true)
        // After each scroll or fling, the list settles on the card nearest the centre.
        LinearSnapHelper().attachToRecyclerView(recyclerView)
        recyclerView.addItemDecoration(EqualSpacingItemDecoration(
                outValue.getDimension(itemView.context.resources.displayMetrics).toInt(),
                direction = 1
        ))
    }
}
