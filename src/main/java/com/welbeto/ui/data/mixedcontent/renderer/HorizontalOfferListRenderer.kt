/*
 * Builds one horizontal strip from the first offer of each business, limited to the data page
 * size, and forwards offer taps to the section listener.
 */
package com.welbeto.ui.data.mixedcontent.renderer

import android.view.View
import com.welbeto.domain.data.Business
import com.welbeto.domain.data.Offer
import com.welbeto.ui.adapter.delegate.HorizontalOfferListDelegate
import com.welbeto.ui.data.HorizontalOfferListContainer
import com.welbeto.ui.data.LMGListItem
import com.welbeto.ui.data.mixedcontent.MixedContentSection

class HorizontalOfferListRenderer : MixedContentSection.Renderer(HorizontalOfferListDelegate()) {

    override var maxItemsCount: Int? = 1
    override var dataPageSize: Int? = 12

    override fun convertToItemsList(data: List<*>): List<LMGListItem> {
        val itemViewModels = mutableListOf<LMGListItem>()
        val offerViewModels = mutableListOf<Offer>()
        data.forEach { businessObject ->
            if (businessObject is Business) {
                // Only the first offer of each business is used; businesses without offers
                // contribute nothing.
                val firstOffer = businessObject.offers.firstOrNull()
                firstOffer?.let {
                    // Sets the back-reference on the shared offer object itself, so the business
                    // is reachable from the offer during rendering and on click.
                    firstOffer.business = businessObject
                    offerViewModels += firstOffer
                }
            }
        }
        // Truncates to dataPageSize: 20 qualifying businesses yield 12 offers, 5 yield 5, and a
        // null size keeps them all. With no offers, no container is added.
        if (offerViewModels.isNotEmpty()) itemViewModels += HorizontalOfferListContainer(dataPageSize?.let {
            offerViewModels.subList(0, offerViewModels.size.coerceAtMost(it))
        } ?: offerViewModels)
        return itemViewModels
    }

    init {
        (delegate as HorizontalOfferListDelegate).apply {
            offerClickListener = { view, offer ->
                listener?.onOfferSelected(view, offer)
            }
        }
    }

}
