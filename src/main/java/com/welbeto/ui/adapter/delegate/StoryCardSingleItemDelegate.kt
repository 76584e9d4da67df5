/*
 * Builds a single story card. It inherits the item check and bindItem from StoryCardItemDelegate
 * and swaps in the single card layout, and its bindViewHolder sends clicks on the card's layout to
 * the item click listener.
 */
package com.welbeto.ui.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.welbeto.ui.base.item.StoryCardListItem
import com.welbeto.ui.data.LMGListItem
import com.welbeto.ui.databinding.LmgListitemStoryCardBinding

/**
 * Adapter delegate for binding and creating a single story card item.
 */
class StoryCardSingleItemDelegate<I : StoryCardListItem, T : LMGListItem>
constructor(clazz : Class<I>) : StoryCardItemDelegate<I, T>(clazz) {
    companion object {
        inline operator fun <reified I : StoryCardListItem, T : LMGListItem> invoke() = StoryCardSingleItemDelegate<I, T>(I::class.java)
    }

    override fun createViewHolder(group: ViewGroup) = onCreateViewHolder(group)

    override fun onCreateViewHolder(parent: ViewGroup) : StoryCardViewHolder {
        val binding = LmgListitemStoryCardBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
        )
        return StoryCardViewHolder(binding)
    }

    override fun bindViewHolder(item: I, viewHolder: StoryCardViewHolder, position: Int) {
        // The item and position are captured when the row is bound, and with no listener set the
        // click does nothing.
        viewHolder.constraintLayout.setOnClickListener { view -> itemClickListener?.invoke(view, item, position) }
    }
}
