/*
 * Wraps a list of offers as a group whose items are one OfferMultiLineListItem per offer, in the
 * same order.
 */
package com.welbeto.ui.data

import android.view.View
import com.welbeto.domain.data.Offer
import com.welbeto.ui.base.item.ListItemGroup

data class VerticalOfferListContainer(val offers: List<Offer>) : ListItemGroup<OfferMultiLineListItem>, LMGListItem {

    override val items: List<OfferMultiLineListItem>
    /**
     * Derived from the list's content hash, so two containers with equal offer lists share an id.
     */
    override val id = offers.hashCode().toString()
    var offerClickListener: ((View, Offer) -> Unit)? = null

    init {
        items = offers.map { OfferMultiLineListItem(it) }
    }

}
