/*
 * Builds story card rows: a row inflates the story card item binding into a story card holder, and
 * the holder fills itself from the item. The action button reports the row's current position to
 * clickListener.
 */
package com.welbeto.ui.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.welbeto.ui.base.item.StoryCardListItem
import com.welbeto.ui.data.LMGListItem
import com.welbeto.ui.databinding.LmgListitemStoryCardItemBinding

/**
 * Adapter delegate for binding and creating story card list items.
 */
open class StoryCardItemDelegate<I : StoryCardListItem, T : LMGListItem>(
        clazz : Class<I>
) : BaseItemDelegate<I, T, StoryCardViewHolder>(clazz) {

    /**
     * Listener for action button clicks.
     */
    var clickListener : ((Int) -> Unit)? = null

    /**
     * Both creation entry points lead to onCreateViewHolder, which subclasses override to change
     * the layout.
     */
    override fun createViewHolder(group: ViewGroup) = onCreateViewHolder(group)

    override fun onCreateViewHolder(parent: ViewGroup) : StoryCardViewHolder {
        val binding = LmgListitemStoryCardItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
        )
        return StoryCardViewHolder(binding)
    }

    override fun isForItem(item: T, items: List<T>, position: Int) = itemClass.isInstance(item)

    override fun bindItem(
        item: I,
        items: List<T>,
        viewHolder: StoryCardViewHolder,
        payloads: List<Any>
    ) {
        viewHolder.bind(item)

        // Handle clicks.
        viewHolder.actionButton.setOnClickListener {
            // adapterPosition is read at click time, so the index follows later moves. It is
            // RecyclerView.NO_POSITION (-1) while the row is being removed.
            clickListener?.invoke(viewHolder.adapterPosition)
        }
    }
}
