/*
 * Shows a list of LMGListItem rows through a single delegate, LocationListAdapter; every setItems
 * call replaces the list and redraws all rows.
 */
package com.welbeto.ui.offerdetails

import com.hannesdorfmann.adapterdelegates3.AbsDelegationAdapter
import com.welbeto.Client
import com.welbeto.ui.data.LMGListItem
import com.welbeto.ui.location.picker.LocationListAdapter

class OfferDetailsAdapter(client: Client): AbsDelegationAdapter<List<LMGListItem>>() {
    init {
        delegatesManager.addDelegate(LocationListAdapter(client))
        items = emptyList()
    }

    override fun setItems(items: List<LMGListItem>) {
        super.setItems(items)

        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // Null items count as zero rows.
        return items?.size ?: 0
    }
}
