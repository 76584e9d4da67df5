/*
 * Splits offers into at most three vertical columns of up to four offers each, so offers past the
 * twelfth are left out. The id is derived once from the offers list's hash.
 */
package com.welbeto.ui.data

import com.welbeto.domain.data.Offer
import com.welbeto.ui.base.item.ListItemGroup

data class HorizontalOfferListContainer(
    val offers: List<Offer>
) : LMGListItem, ListItemGroup<VerticalOfferListContainer> {

    private val stableId = offers.hashCode().toString()

    override val id: String
        get() = stableId

    override val items: List<VerticalOfferListContainer> =
        mutableListOf<VerticalOfferListContainer>().also { containers ->
            val containerCount = (offers.size / MAX_ITEMS_PER_COLUMN).let {
                when {
                    offers.size % MAX_ITEMS_PER_COLUMN > 0 -> it + 1
                    else -> it
                }
            }.let {
                when {
                    it > MAX_ITEMS_TO_SCROLL -> MAX_ITEMS_TO_SCROLL
                    else -> it
                }
            }
            if (containerCount > 0) {
                for (colIndex in 0 until containerCount) {
                    val fromIndex = colIndex * MAX_ITEMS_PER_COLUMN
                    val toIndex =
                        java.lang.Math.min(offers.size, fromIndex + MAX_ITEMS_PER_COLUMN)
                    containers.add(VerticalOfferListContainer(offers.subList(fromIndex, toIndex)))
                }
            }
        }

    companion object {
        const val MAX_ITEMS_PER_COLUMN = 4
        const val MAX_ITEMS_TO_SCROLL = 3
    }
}
