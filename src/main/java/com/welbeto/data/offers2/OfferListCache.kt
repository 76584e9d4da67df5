/*
 * Caches offer lists under string keys and patches matching offers when a redemption state or
 * bookmark changes. Both updates run under the instance lock and scan every cached list, so an
 * offer that appears in several lists is updated in each of them.
 */
package com.welbeto.data.offers2

import com.welbeto.data.cache2.LruMemoryCache
import com.welbeto.domain.data.Offer
import com.welbeto.domain.data.RedemptionState

open class OfferListCache(
    maxCount: Int
) : LruMemoryCache<String, List<Offer>>(maxCount) {
    @Synchronized open fun updateState(offerId: String, state: RedemptionState) {
        for (values in snapshot().values) {
            for (offer in values) {
                // Only the state's meta is copied, and offers that already hold it are skipped.
                if (offer.id == offerId && offer.stateMeta != state.meta) {
                    offer.stateMeta = state.meta
                }
            }
        }
    }

    @Synchronized open fun updateBookmark(offerId: String, isBookmarked: Boolean) {
        for (offers in snapshot().values) {
            for (offer in offers) {
                if (offer.id == offerId && offer.isBookmarked != isBookmarked) {
                    offer.isBookmarked = isBookmarked
                }
            }
        }
    }
}
