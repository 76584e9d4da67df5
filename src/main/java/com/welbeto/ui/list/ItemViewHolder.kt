package com.welbeto.ui.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * [RecyclerView.ViewHolder] with a [bind] method to update its bound data
 */
abstract class ItemViewHolder<I>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * RecyclerView may call this again with a different item when recycling.
     */
    abstract fun bind(item: I)
}
