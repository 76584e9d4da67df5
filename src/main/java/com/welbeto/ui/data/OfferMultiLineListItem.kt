/*
 * Presents an offer as a punch card list item, with its business name as the subheadline and its
 * first image, if any. Progress values are read from the offer's state metadata. There is no meta
 * text, no secondary info, and the flag is passed through.
 */
package com.welbeto.ui.data

import com.welbeto.domain.data.Flag
import com.welbeto.domain.data.Offer
import com.welbeto.ui.base.item.PunchCardListItem
import com.welbeto.ui.databinding.BindingString
import com.welbeto.ui.databinding.TextBindingString

data class OfferMultiLineListItem(val offer: Offer) : PunchCardListItem {

    override val id = offer.id
    override val listItemHeadline = offer.headline
    override val listItemSubheadline: BindingString = TextBindingString(offer.business?.name.orEmpty())
    override val listItemImage = offer.images?.firstOrNull()
    override val listItemMeta: String? = null
    override val listItemSecondaryInfo: BindingString? = null
    /**
     * These getters re-read the offer on each access, while displayPunchCardProgress below is
     * computed only once, at construction.
     */
    override val punchCardProgressCurrent: Int?
        get() = offer.stateMeta?.progressCurrent
    override val punchCardProgressTotal: Int?
        get() = offer.stateMeta?.progressTotal
    /**
     * Needs a current value and a positive total: current 0 with total 10 gives true, while
     * current 3 with a null or zero total gives false.
     */
    override val displayPunchCardProgress: Boolean = punchCardProgressCurrent != null && (punchCardProgressTotal ?: 0) > 0

    override val flag = offer.flag
}
