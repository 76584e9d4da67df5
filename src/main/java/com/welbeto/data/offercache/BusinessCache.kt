/*
 * Holds businesses in an LruMemoryCache keyed by string. It pushes offer bookmark and redemption
 * changes into every cached business in place by iterating a snapshot of the values, so entries
 * keep their keys.
 */
package com.welbeto.data.offercache

import com.welbeto.data.cache2.LruMemoryCache
import com.welbeto.domain.data.Business
import com.welbeto.domain.data.RedemptionState

class BusinessCache(maxCount: Int) : LruMemoryCache<String, Business>(maxCount) {

    @Synchronized
    fun setOfferBookmarked(offerId: String, isBookmarked: Boolean) {
        snapshot().values.forEach { business ->
            business.setOfferBookmarked(offerId, isBookmarked)
        }
    }

    @Synchronized
    fun setOfferRedemptionState(offerId: String, state: RedemptionState) {
        snapshot().values.forEach { business ->
            business.setOfferRedemptionState(offerId, state)
        }
    }

}
