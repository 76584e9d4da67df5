/*
 * Adapts an Offer with its Business to an editable list item: the offer supplies id, headline and
 * subheadline, and the business name is the initial, settable description.
 */
package com.welbeto.ui.data.viewmodel

import com.welbeto.domain.data.Business
import com.welbeto.domain.data.Offer
import com.welbeto.ui.base.item.EditableTextListItem
import com.welbeto.ui.data.LMGListItem

data class SingleCardOfferListItem(val offer: Offer, val business: Business) : EditableTextListItem,
        LMGListItem {
    override var overline: String? = null
    override val id: String? = offer.id
    override val headline: String? = offer.headline
    override val subheadline: String? = offer.subHeadline
    override var description: String? = business.name
    /**
     * Null both when the offer has no image list and when that list is empty.
     */
    override val image: String?
        get() = offer.images?.firstOrNull()
}
