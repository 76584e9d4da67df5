/*
 * Adds a fixed spacing to the top and bottom offsets of RecyclerView items, with two
 * caller-supplied predicates deciding for each item whether it gets the top spacing, the bottom
 * spacing, both or neither.
 */
package com.welbeto.ui.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ConditionalSpacingItemDecoration(private val spacing: Int,
                                       private val shouldHaveTopSpacing: (view: View, viewHolder: RecyclerView.ViewHolder) -> Boolean,
                                       private val shouldHaveBottomSpacing: (view: View, viewHolder: RecyclerView.ViewHolder) -> Boolean) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The view holder is looked up here so each predicate can use the item's type or position
        // as well as the view itself.
        val viewHolder = parent.getChildViewHolder(view)
        if (shouldHaveTopSpacing(view, viewHolder)) outRect.top += spacing
        if (shouldHaveBottomSpacing(view, viewHolder)) outRect.bottom += spacing
    }
}
