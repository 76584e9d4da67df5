/*
 * Caches single offers by string key and applies bookmark and redemption-state changes under the
 * instance lock. Offers are matched by their own id rather than by the cache key, so every entry
 * is scanned.
 */
package com.welbeto.data.offers2

import com.welbeto.data.cache2.LruMemoryCache
import com.welbeto.domain.data.Offer
import com.welbeto.domain.data.RedemptionState

class SingleOfferCache(maxCount: Int) : LruMemoryCache<String, Offer>(maxCount) {
    @Synchronized fun updateBookmark(offerId: String, isBookmarked: Boolean) {
        for (offer in snapshot().values) {
            if (offer.id == offerId && offer.isBookmarked != isBookmarked) {
                offer.isBookmarked = isBookmarked
            }
        }
    }

    @Synchronized fun updateState(offerId: String, state: RedemptionState) {
        for (offer in snapshot().values) {
            if (offer.id == offerId && offer.stateMeta != state.meta) {
                offer.stateMeta = state.meta
            }
        }
    }
}
