/*
 * Sizes tile cells to half the screen width minus spacing, then leaves the rest of the binding to
 * the tile delegate.
 */
package com.welbeto.ui.adapter.delegate

import com.welbeto.ui.R
import com.welbeto.ui.base.item.TileListItem
import com.welbeto.ui.data.LMGListItem

class GridTileDelegate<I : TileListItem, T : LMGListItem>(clazz: Class<I>) : TileListItemDelegate<I, T>(clazz) {
    override fun bindItem(item: I, items: List<T>, vh: TileViewHolder, payloads: List<Any>) {
        val w = vh.itemView.context.resources.displayMetrics.widthPixels
        val dw = vh.itemView.context.resources.getDimensionPixelSize(R.dimen.lmg_spacing_small)
        // The layout params are reassigned rather than only mutated, so the view takes up the new
        // width.
        vh.itemView.layoutParams = vh.itemView.layoutParams.apply {
            // Two or fewer items remove three small gaps, and more items remove five. For example,
            // width 1080 and gap 8 give (1080-24)/2=528 or (1080-40)/2=520.
            width = if (items.size <= 2) {
                (w - dw * 3) / 2
            } else {
                (w - dw * 5) / 2
            }
        }
        super.bindItem(item, items, vh, payloads)
    }
}
