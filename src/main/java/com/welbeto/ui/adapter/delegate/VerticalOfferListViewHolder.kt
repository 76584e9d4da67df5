/*
 * A row that holds a nested list of multi-line offers: the base holder owns the inner
 * RecyclerView, and OfferMultiLineDelegate renders each item inside it.
 */
package com.welbeto.ui.adapter.delegate

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.welbeto.ui.data.OfferMultiLineListItem
import com.welbeto.ui.data.VerticalOfferListContainer

class VerticalOfferListViewHolder(itemView: View) :
    NestedRecyclerViewHolder<VerticalOfferListContainer, OfferMultiLineListItem>(
        itemView,
        OfferMultiLineDelegate()
    ) {

    init {
        // Stacks the children vertically inside the nested list.
        recyclerView.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.VERTICAL, false)
    }
}
