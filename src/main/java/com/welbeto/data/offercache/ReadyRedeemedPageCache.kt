/*
 * A page cache that clears all pages when an offer moves to Ready but is not in any page, or moves
 * to Redeemed while it is in one. Every other change is patched into the pages by the base class.
 */
package com.welbeto.data.offercache

import com.welbeto.domain.data.RedemptionState
import com.welbeto.domain.data.RedemptionStateType

class ReadyRedeemedPageCache(maxCount: Int) : PageCache(maxCount) {

    override fun setOfferRedemptionStateInPages(offerId: String, state: RedemptionState) {
        val pageContainsOffer = containsOffer(offerId)

        if (state.meta.stateType == RedemptionStateType.Ready && !pageContainsOffer) {
            clear()
        } else if (state.meta.stateType == RedemptionStateType.Redeemed && pageContainsOffer) {
            clear()
        } else {
            super.setOfferRedemptionStateInPages(offerId, state)
        }
    }

}
