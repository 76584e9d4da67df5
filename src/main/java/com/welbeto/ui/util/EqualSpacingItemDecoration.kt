package com.welbeto.ui.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView.ItemDecoration that applies an equal spacing between items.
 *
 * The first and last items get the full spacing on their outer edge and half of it
 * on their inner edges, so the effective spacing between elements equals the spacing.
 * In HORIZONTAL direction, each item's width is set to the parent's measured width
 * minus three times the spacing. With skipIfOneItem, a single item only gets the
 * spacing on its left and right.
 *
 * Only supports HORIZONTAL and VERTICAL.
 */
class EqualSpacingItemDecoration(
        private val spacing: Int,
        private val direction: Int,
        private val skipIfOneItem: Boolean = false
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildViewHolder(view).adapterPosition
        val itemCount = state.itemCount
        // Applied as left and right spacing whatever the direction.
        if (itemCount == 1 && skipIfOneItem) {
            outRect.set(spacing, 0, spacing, 0)
            return
        }

        // Example with spacing 20 and three items: first 20/10, middle 10/10, last 10/20, so
        // neighbours end up 10 + 10 = 20 apart.
        val startSpacing = if (position == 0) spacing else spacing / 2
        val endSpacing = if (position == itemCount - 1) spacing else spacing / 2

        // Any direction other than VERTICAL is laid out as horizontal.
        if (direction == VERTICAL) {
            outRect.set(0, startSpacing, 0, endSpacing)
        } else {
            // Resizes the item on every offset pass; with a measured width of 1080 and spacing 20,
            // the item becomes 1020 wide.
            view.layoutParams.width = parent.measuredWidth - (spacing * 3)
            outRect.set(startSpacing, 0, endSpacing, 0)
        }
    }

    companion object {
        const val VERTICAL = 0
        const val HORIZONTAL = 1
    }
}
