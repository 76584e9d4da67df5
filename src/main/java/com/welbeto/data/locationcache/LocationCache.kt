/*
 * LRU cache of locations by string key; its two update methods push an offer's bookmark or
 * redemption change into every cached location's business, editing it in place.
 */
package com.welbeto.data.locationcache

import com.welbeto.data.cache2.LruMemoryCache
import com.welbeto.domain.data.Location
import com.welbeto.domain.data.RedemptionState

class LocationCache(maxCount: Int) : LruMemoryCache<String, Location>(maxCount) {
	@Synchronized
	fun setOfferBookmarked(offerId: String, isBookmarked: Boolean) {
		// Entries whose business is null are skipped.
		this.snapshot().values.map { location ->
			(location as? Location)?.business?.setBookmark(offerId, isBookmarked)
		}
	}

	@Synchronized
	fun setOfferRedemptionState(offerId: String, state: RedemptionState) {
		this.snapshot().values.map { location ->
			(location as? Location)?.business?.setRedemptionState(offerId, state)
		}
	}
}
