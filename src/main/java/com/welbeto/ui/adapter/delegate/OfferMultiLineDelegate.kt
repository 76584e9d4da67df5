/*
 * Resizes each offer multi-line row to 85 percent of the screen width, keeps its top padding,
 * zeroes the side padding and sets the bottom padding to the regular spacing.
 */
package com.welbeto.ui.adapter.delegate

import android.view.ViewGroup
import com.welbeto.ui.R
import com.welbeto.ui.data.OfferMultiLineListItem

class OfferMultiLineDelegate :
    MultiLineListItemDelegate<OfferMultiLineListItem, OfferMultiLineListItem>(OfferMultiLineListItem::class.java) {

    override fun onCreateViewHolder(parent: ViewGroup): BindingListViewHolder {
        val viewHolder = super.onCreateViewHolder(parent)
        val context = viewHolder.itemView.context
        // On a 1080-pixel-wide screen this gives (1080 * 0.85).toInt() = 918 pixels.
        val width = (context.resources.displayMetrics.widthPixels * 0.85).toInt()
        val params = viewHolder.itemView.layoutParams
        params.width = width
        viewHolder.itemView.layoutParams = params
        val padding = context.resources.getDimensionPixelSize(R.dimen.lmg_spacing_regular)
        viewHolder.itemView.setPadding(
            0,
            viewHolder.itemView.paddingTop,
            0,
            padding
        )
        return viewHolder
    }
}
