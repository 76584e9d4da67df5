package com.welbeto.ui.list

import androidx.recyclerview.widget.DiffUtil
import com.welbeto.ui.data.LMGListItem

/**
 * Matches items by their unique id (id and class) and compares their contents by equality.
 */
class DiffCallback<I : LMGListItem> : DiffUtil.ItemCallback<I>() {

    override fun areItemsTheSame(oldItem: I, newItem: I): Boolean = oldItem.uniqueID == newItem.uniqueID

    override fun areContentsTheSame(oldItem: I, newItem: I): Boolean = oldItem == newItem
}
