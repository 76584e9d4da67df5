/*
 * Adapter that keeps its items in an AsyncListDiffer and forwards view type, creation, binding and
 * recycling callbacks to an AdapterDelegatesManager, always passing the differ's current list.
 * submitList hands a new list to the differ, which diffs it off the main thread and dispatches
 * change notifications to this adapter. Every later read sees the updated currentList.
 */
package com.welbeto.ui.list

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates3.AdapterDelegatesManager
import com.welbeto.ui.data.LMGListItem

/**
 * [RecyclerView.Adapter] using an [AdapterDelegatesManager] to determine which item to display
 */
open class DelegateListAdapter<I : LMGListItem>(val manager: AdapterDelegatesManager<List<I>>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the attached RecyclerView between onAttachedToRecyclerView and
     * onDetachedFromRecyclerView.
     */
    private var recyclerView: RecyclerView? = null
    private val helper = AsyncListDiffer<I>(this, DiffCallback())

    /**
     * Returns null rather than throwing for positions outside the current list, such as an extra
     * row a subclass appends.
     */
    fun getItem(position: Int): I? {
        return helper.currentList.getOrNull(position)
    }

    override fun getItemCount(): Int {
        return helper.currentList.size
    }

    /**
     * The manager picks the type by asking each delegate whether it handles the item at this
     * position.
     */
    override fun getItemViewType(position: Int): Int =
        manager.getItemViewType(helper.currentList, position)

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        manager.onBindViewHolder(helper.currentList, position, holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        manager.onCreateViewHolder(parent, viewType)

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    /**
     * The delegates decide whether a view with transient state may still be recycled.
     */
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean =
        manager.onFailedToRecycleView(holder)

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        manager.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        manager.onViewDetachedFromWindow(holder)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        manager.onViewRecycled(holder)
    }

    /**
     * Null clears the list, and the same list instance is ignored. If submissions overlap, the
     * newest one wins.
     */
    fun submitList(items: List<I>?) {
        helper.submitList(items)
    }
}
