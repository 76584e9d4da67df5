/*
 * Holds a horizontal nested list whose columns are rendered by a VerticalOfferListDelegate built
 * on the shared pool, with a snap helper so scrolling settles on a column.
 */
package com.welbeto.ui.adapter.delegate

import android.view.View
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.welbeto.domain.data.Offer
import com.welbeto.ui.data.HorizontalOfferListContainer
import com.welbeto.ui.data.VerticalOfferListContainer

class HorizontalOfferListViewHolder(
    itemView: View,
    viewPool: RecyclerView.RecycledViewPool,
    private val offerClickListener: ((View, Offer) -> Unit)? = null
) :
    NestedRecyclerViewHolder<HorizontalOfferListContainer, VerticalOfferListContainer>(
        itemView,
        VerticalOfferListDelegate(viewPool)
    ) {

    init {
        LinearSnapHelper().attachToRecyclerView(recyclerView)
    }

    override fun bind(item: HorizontalOfferListContainer) {
        super.bind(item)
        // Each bind writes this holder's listener into every column container, replacing whatever
        // they held.
        item.items
            .forEach { it.offerClickListener = offerClickListener }
    }
}
