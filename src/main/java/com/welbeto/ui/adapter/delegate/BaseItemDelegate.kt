package com.welbeto.ui.adapter.delegate

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates3.AdapterDelegate
import com.welbeto.ui.data.LMGListItem
import com.welbeto.ui.list.ItemViewHolder

abstract class BaseItemDelegate<I : LMGListItem, T : LMGListItem, VH : ItemViewHolder<in I>>(
    protected val itemClass: Class<I>
) : AdapterDelegate<List<T>>() {

    var itemClickListener: ((View, I, Int) -> Unit)? = null

    override fun isForViewType(items: List<T>, position: Int): Boolean {
        // A position past the end, such as 5 in a five-item list, claims no view type instead of
        // throwing.
        if (position >= items.size) {
            return false
        }
        return isForItem(items[position], items, position)
    }

    abstract fun createViewHolder(parent: ViewGroup): VH

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = createViewHolder(parent)

    final override fun onBindViewHolder(
        items: List<T>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        val item = items[position]
        // Items of another class are skipped, so the holder keeps whatever it showed before.
        if (itemClass.isInstance(item)) {
            @Suppress("UNCHECKED_CAST")
            val viewHolder = holder as VH
            val itemOfType: I = item as I
            bindItem(itemOfType, items, viewHolder, payloads)
            bindViewHolder(itemOfType, viewHolder, position)
        }
    }

    protected abstract fun isForItem(item: T, items: List<T>, position: Int): Boolean

    protected open fun bindItem(item: I, items: List<T>, viewHolder: VH, payloads: List<Any>) {
        viewHolder.bind(item)
    }

    protected open fun bindViewHolder(item: I, viewHolder: VH, position: Int) {
        viewHolder.itemView.setOnClickListener {
            // The listener is read at click time, so one set after binding still fires, but
            // position is the one captured at bind time.
            itemClickListener?.invoke(it, item, position)
        }
    }
}
