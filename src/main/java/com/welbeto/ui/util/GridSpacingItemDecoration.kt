/*
 * Gives grid items full spacing at the outer edges and half spacing on inner sides, so two
 * neighbours together leave a full gap between them. It does nothing unless the layout manager is
 * a GridLayoutManager, and rows and columns come from the adapter position alone.
 */
package com.welbeto.ui.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        (parent.layoutManager as? GridLayoutManager)?.apply {
            // Despite its name this holds the adapter position; the column is found from it with
            // modulo spanCount below.
            val column = parent.getChildViewHolder(view).adapterPosition

            // With 10 items and 3 spans this is 9; positions below it get half bottom spacing, the
            // rest full.
            val lastRow = ((state.itemCount - 1) / this.spanCount) * this.spanCount
            val firstColumnInRow = column % this.spanCount == 0
            val lastColumnInRow = (column + 1) % this.spanCount == 0

            // With 3 spans and 10 items, position 4 gets half spacing on all four sides, while
            // position 9 gets full left and bottom spacing and half top and right.
            outRect.set(
                if (firstColumnInRow) spacing else spacing / 2,
                if (column < this.spanCount) spacing else spacing / 2,
                if (lastColumnInRow) spacing else spacing / 2,
                if (column < lastRow) spacing / 2 else spacing
            )
        }
    }
}
