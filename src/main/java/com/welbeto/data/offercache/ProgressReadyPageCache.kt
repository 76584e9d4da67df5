/*
 * A page cache that clears all pages when an offer moves to Progress but is not in any page, or
 * moves to Ready while it is in one. Every other change is patched into the pages by the base
 * class.
 */
package com.welbeto.data.offercache

import com.welbeto.domain.data.RedemptionState
import com.welbeto.domain.data.RedemptionStateType

class ProgressReadyPageCache(maxCount: Int) : PageCache(maxCount) {

    override fun setOfferRedemptionStateInPages(offerId: String, state: RedemptionState) {
        val pageContainsOffer = containsOffer(offerId)

        if (state.meta.stateType == RedemptionStateType.Progress && !pageContainsOffer) {
            clear()
        } else if (state.meta.stateType == RedemptionStateType.Ready && pageContainsOffer) {
            clear()
        } else {
            super.setOfferRedemptionStateInPages(offerId, state)
        }
    }

}
