/*
 * Pairs editable-text items with the single-card layout, inflating a plain view for the holder and
 * not overriding binding.
 */
package com.welbeto.ui.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.welbeto.ui.R
import com.welbeto.ui.base.item.EditableTextListItem
import com.welbeto.ui.data.LMGListItem

class SingleCardDelegate : BaseItemDelegate<EditableTextListItem, LMGListItem, SingleCardViewHolder>(EditableTextListItem::class.java) {
    override fun createViewHolder(parent: ViewGroup): SingleCardViewHolder {
        return SingleCardViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.lmg_listitem_single_card, parent, false))
    }

    /**
     * Uses an is-check rather than itemClass, which gives the same result for subclasses.
     */
    override fun isForItem(item: LMGListItem, items: List<LMGListItem>, position: Int): Boolean = item is EditableTextListItem
}
