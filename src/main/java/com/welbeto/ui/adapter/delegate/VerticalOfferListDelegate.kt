/*
 * Delegate for VerticalOfferListContainer rows. It creates a VerticalOfferListViewHolder on the
 * shared nested-container layout and forwards clicks on its OfferMultiLineListItem children to the
 * container's offerClickListener, together with the clicked offer.
 */
package com.welbeto.ui.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welbeto.ui.R
import com.welbeto.ui.data.OfferMultiLineListItem
import com.welbeto.ui.data.VerticalOfferListContainer

class VerticalOfferListDelegate(pool: RecyclerView.RecycledViewPool) : NestedItemDelegate<VerticalOfferListContainer, OfferMultiLineListItem, VerticalOfferListContainer, VerticalOfferListViewHolder>(   // Set the recycled view pool for this recycler view
    VerticalOfferListContainer::class.java
) {
    init {
        // Stores the caller's pool in the inherited viewPool, so several delegates built with the
        // same pool can share recycled child views.
        viewPool = pool
    }

    override fun createViewHolder(parent: ViewGroup, viewPool: RecyclerView.RecycledViewPool): VerticalOfferListViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.lmg_listitem_nested_container, parent, false)
        // Setting width to WRAP_CONTENT overrides the width given in the layout. The params exist
        // because inflate was given the parent.
        view.layoutParams = view.layoutParams.apply {
            width = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        return VerticalOfferListViewHolder(view)
    }

    override fun bindItem(item: VerticalOfferListContainer,
                      items: List<VerticalOfferListContainer>,
                      viewHolder: VerticalOfferListViewHolder,
                      payloads: List<Any>) {
        // The listener is reassigned before super.bindItem on every bind, because the lambda
        // captures the container being bound. When offerClickListener is null, a click does
        // nothing.
        childClickListener = { itemView, _, offerMultiLineListItem, _, _ -> item.offerClickListener?.invoke(itemView, offerMultiLineListItem.offer) }
        super.bindItem(item, items, viewHolder, payloads)
    }
}
