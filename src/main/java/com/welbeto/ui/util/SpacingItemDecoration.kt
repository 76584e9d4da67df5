package com.welbeto.ui.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView.ItemDecoration that applies a spacing around items.
 *
 * The spacing is applied symmetrically to all items, which means that if the
 * spacing is 20dp, the effective spacing between elements will be 40dp.
 *
 * Only supports HORIZONTAL and VERTICAL.
 */
open class SpacingItemDecoration(
        private val spacing: Int,
        private val direction: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Both edges get the full spacing, so with spacing 20 neighbours are 40 apart and the ends
        // get 20; any non-VERTICAL direction is horizontal.
        if (direction == VERTICAL) {
            outRect.set(0, spacing, 0, spacing)
        } else {
            outRect.set(spacing, 0, spacing, 0)
        }
    }

    companion object {
        const val VERTICAL = 0
        const val HORIZONTAL = 1
    }
}
