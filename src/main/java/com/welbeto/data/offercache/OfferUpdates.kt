/*
 * Updates one offer inside a Business by replacing its offers array with a new array in which the
 * matching offer is a copy carrying the new value. Offers that already hold that value, and all
 * other offers, stay the same instances.
 */
package com.welbeto.data.offercache

import com.welbeto.domain.data.Business
import com.welbeto.domain.data.RedemptionState

internal fun Business.setOfferBookmarked(offerId: String, isBookmarked: Boolean) {
    applyOfferBookmarked(offerId, isBookmarked)
}

@Synchronized
private fun Business.applyOfferBookmarked(offerId: String, isBookmarked: Boolean) {
    this.offers = this.offers.map { offer ->
        if (offer.id == offerId && offer.isBookmarked != isBookmarked) {
            offer.copy(isBookmarked = isBookmarked)
        } else {
            offer
        }
    }.toTypedArray()
}

internal fun Business.setOfferRedemptionState(offerId: String, state: RedemptionState) {
    applyOfferRedemptionState(offerId, state)
}

@Synchronized
private fun Business.applyOfferRedemptionState(offerId: String, state: RedemptionState) {
    this.offers = this.offers.map { offer ->
        if (offer.id == offerId && offer.stateMeta != state.meta) {
            offer.copy(stateMeta = state.meta)
        } else {
            offer
        }
    }.toTypedArray()
}
