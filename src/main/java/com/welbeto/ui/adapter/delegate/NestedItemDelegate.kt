/*
 * Extends the base delegate for items that are groups shown in a nested RecyclerView. Every
 * created holder gets the shared viewPool and the positions list, and reports scrolling through
 * onScrolled, which the delegate stores in itemIds under the group's id; recycling a holder saves
 * its first visible position the same way. On bind the nested list scrolls back to the saved
 * position, and child clicks are forwarded with both the outer and inner positions.
 */
package com.welbeto.ui.adapter.delegate

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welbeto.ui.data.LMGListItem
import com.welbeto.ui.base.item.ListItemGroup

abstract class NestedItemDelegate<I : ListItemGroup<out NI>, NI : LMGListItem, T : LMGListItem, VH : NestedRecyclerViewHolder<in I, NI>>(
    itemClass: Class<I>
) : BaseItemDelegate<I, T, VH>(itemClass) {

    var childClickListener: ((View, I, NI, Int, Int) -> Unit)? = null

    private var selectionListener: ((I, NI, Long) -> Unit)? = null

    var itemListener: ((I, NI) -> Unit)? = null

    /**
     * Must be assigned before the first holder is created, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewPool: RecyclerView.RecycledViewPool

    // Nested scroll positions, keyed by the id of the bound item
    protected val itemIds: MutableMap<String, Int> = mutableMapOf()

    private val positions: MutableList<Int> = mutableListOf()

    abstract fun createViewHolder(parent: ViewGroup, viewPool: RecyclerView.RecycledViewPool): VH

    final override fun createViewHolder(parent: ViewGroup): VH {
        val viewHolder = createViewHolder(parent, viewPool)
        viewHolder.setItemIds(positions)
        viewHolder.onScrolled = {
            viewHolder.getGroupId()?.let { itemId ->
                itemIds[itemId] = it
            }
        }
        return viewHolder
    }

    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        if (viewHolder is NestedRecyclerViewHolder<*, *>) {
            viewHolder.getGroupId()?.let { itemId -> itemIds[itemId] = viewHolder.getFirstVisiblePosition() }
        }
    }

    override fun bindItem(item: I, items: List<T>, viewHolder: VH, payloads: List<Any>) {
        super.bindItem(item, items, viewHolder, payloads)
        // A group last left at position 3 reopens at 3; an id never seen starts at 0.
        viewHolder.scrollToPosition(itemIds[item.id] ?: 0)
    }

    /**
     * Does not call super, so whole-row clicks are not wired here; only clicks from the child
     * delegate reach childClickListener.
     */
    override fun bindViewHolder(item: I, viewHolder: VH, position: Int) {
        viewHolder.delegate.itemClickListener = { view, child, p ->
            childClickListener?.invoke(view, item, child, position, p)
        }
    }

    fun setOnSelectionListener(listener: (I, NI, Long) -> Unit) {
        selectionListener = listener
    }

    fun clearPositions() {
        positions.clear()
    }

    override fun isForItem(item: T, items: List<T>, position: Int): Boolean {
        return itemClass.isInstance(item)
    }

}
