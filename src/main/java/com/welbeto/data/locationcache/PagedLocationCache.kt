/*
 * LRU cache of paged location lists; its update methods walk every page's results and apply the
 * offer bookmark or redemption change to each location's business in place.
 */
package com.welbeto.data.locationcache

import com.welbeto.data.cache2.LruMemoryCache
import com.welbeto.domain.data.Location
import com.welbeto.domain.data.PagedList
import com.welbeto.domain.data.RedemptionState

class PagedLocationCache(maxCount: Int) : LruMemoryCache<String, PagedList<Location>>(maxCount) {
	/**
	 * Locks this cache instance for the whole walk over all pages.
	 */
	@Synchronized
	fun setOfferBookmarked(offerId: String, isBookmarked: Boolean) {
		this.snapshot().values.forEach { paged ->
			paged.result.forEach { location ->
				location.business?.setBookmark(offerId, isBookmarked)
			}
		}
	}

	@Synchronized
	fun setOfferRedemptionState(offerId: String, state: RedemptionState) {
		this.snapshot().values.forEach { paged ->
			paged.result.forEach { location ->
				location.business?.setRedemptionState(offerId, state)
			}
		}
	}
}
