package com.welbeto.ui.adapter.delegate

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welbeto.ui.data.LMGListItem
import com.welbeto.ui.base.item.GroupedListItems
import com.welbeto.ui.base.item.StoryCardListItem

/**
 * Implements basic logic around auto-notifying changes to a StoryCardListItem. Used to dynamically
 * bookmark/unbookmark
 *
 * Extend this in your delegate instead of a NestedItemDelegate when using a horizontal nested container
 * and need to dynamically set an item to bookmarked (or vice versa). When [notifyPredicate] returns
 * true for a clicked child position, the nested adapter is notified that this item changed.
 */
abstract class NotifyingDelegate <I : GroupedListItems<out SI>, SI : StoryCardListItem, T : LMGListItem, VH: HorizontalSnapViewHolder<I, SI>> (clazz: Class<I>) : NestedItemDelegate<I, SI, T, VH> (clazz) {

    var notifyPredicate: ((I, Int) -> Boolean)? = null

    /**
     * Final so every subclass builds its holder through newViewHolder.
     */
    final override fun createViewHolder(parent: ViewGroup, viewPool: RecyclerView.RecycledViewPool ): VH {
        return newViewHolder(parent, viewPool)
    }

    abstract fun newViewHolder(parent: ViewGroup, viewPool: RecyclerView.RecycledViewPool): VH

    override fun bindItem(item: I, items: List<T>,
                                 viewHolder: VH,
                                 payloads: List<Any>) {
        // Base binding runs first, then the click hook is set on the inner delegate.
        super.bindItem(item, items, viewHolder, payloads)
        // Set our item change notifier for our inner delegate
        // (ensures dynamic behavior such as bookmarkable item will have their view updated)
        if (viewHolder.delegate is StoryCardItemDelegate) {
            (viewHolder.delegate as StoryCardItemDelegate).apply {
                // Replaced on every bind so the lambda captures the container just bound. A null
                // predicate or a false result leaves the adapter untouched.
                clickListener = { pos ->
                    if (this@NotifyingDelegate.notifyPredicate?.invoke(item, pos) == true) {
                        viewHolder.adapter.notifyItemChanged(pos)
                    }
                }
            }
        }
    }
}
