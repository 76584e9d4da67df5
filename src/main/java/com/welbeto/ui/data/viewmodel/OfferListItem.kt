/*
 * Builds a PunchCardListItem row from an Offer and an optional Business. Most fields are copied
 * once at construction. listItemSecondaryInfo is instead recomputed from offer.locations on every
 * read.
 */
package com.welbeto.ui.data.viewmodel

import com.welbeto.domain.data.Business
import com.welbeto.domain.data.Flag
import com.welbeto.domain.data.Offer
import com.welbeto.ui.R
import com.welbeto.ui.base.item.PunchCardListItem
import com.welbeto.ui.databinding.BindingString
import com.welbeto.ui.databinding.ResourceBindingString
import com.welbeto.ui.databinding.TextBindingString

data class OfferListItem(val offer: Offer, val business: Business?, val showSecondaryInfo: Boolean = false) : PunchCardListItem {
    override val id: String = offer.id
    val businessId: String? = business?.id
    override var listItemMeta: String? = null
    override val listItemHeadline: String? = offer.headline
    override val listItemSubheadline: BindingString? = TextBindingString(offer.subHeadline)
    override val listItemImage: String? = offer.images?.firstOrNull()
    override val punchCardProgressCurrent: Int? = offer.stateMeta?.progressCurrent
    override val punchCardProgressTotal: Int? = offer.stateMeta?.progressTotal
    /**
     * Progress shows only when there is a current value and a total above zero. For example,
     * current 2 with a null total gives false, because the total counts as 0.
     */
    override val displayPunchCardProgress: Boolean = punchCardProgressCurrent != null && (punchCardProgressTotal ?: 0) > 0
    override val flag: Flag? = offer.flag
    override val listItemSecondaryInfo: BindingString?
        get() = if (!showSecondaryInfo || offer.locations.isNullOrEmpty() || offer.locations!!.size <= 1) {
            null
        } else {
            ResourceBindingString(
                R.string.lmg_label_locations_count,
                offer.locations!!.size
            )
        }
}
