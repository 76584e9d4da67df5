/*
 * Base for delegates that show a group of story cards under a header. Each holder inflates the
 * story-card container layout and is given the sub-item class plus a header holder built by
 * createInnerViewHolder. Binding runs the notifying base first, and header taps report to the item
 * click listener.
 */
package com.welbeto.ui.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welbeto.ui.R
import com.welbeto.ui.list.ItemViewHolder
import com.welbeto.ui.base.item.HeaderedListItemGroup
import com.welbeto.ui.base.item.StoryCardListItem
import com.welbeto.ui.data.LMGListItem

abstract class StoryCardContainerDelegate2<I : HeaderedListItemGroup<out SI, out H>, SI : StoryCardListItem, T : LMGListItem, H : Any, HVH : ItemViewHolder<in H>>(clazz: Class<I>, private val subItemClass: Class<SI>) : NotifyingDelegate<I, SI, T, HeaderedViewHolder<I, SI, H>>(clazz) {

    /**
     * Inflating against the parent without attaching gives the row its proper layout params before
     * the adapter adds it.
     */
    override fun newViewHolder(parent: ViewGroup, viewPool: RecyclerView.RecycledViewPool): HeaderedViewHolder<I, SI, H> {
        val inflater = LayoutInflater.from(parent.context)
        return HeaderedViewHolder(inflater.inflate(R.layout.lmg_listitem_story_card_container, parent, false), subItemClass, createInnerViewHolder(inflater, parent))
    }

    override fun bindItem(item: I, items: List<T>, vh: HeaderedViewHolder<I, SI, H>, payloads: List<Any>) {
        super.bindItem(item, items, vh, payloads)
        // Binds the header after super.bindItem, with the group's header value.
        vh.bindHeader(item.header)
    }

    override fun bindViewHolder(item: I, vh: HeaderedViewHolder<I, SI, H>, position: Int) {
        super.bindViewHolder(item, vh, position)
        // The header listener is reset on every bind, so a tap reports the current item and
        // adapter position.
        vh.header.itemView.setOnClickListener { itemClickListener?.invoke(it, item, position) }
    }

    /**
     * Builds the header holder placed in the container, using the inflater and parent from
     * newViewHolder.
     */
    abstract fun createInnerViewHolder(inflater: LayoutInflater, parent: ViewGroup): HVH

}
