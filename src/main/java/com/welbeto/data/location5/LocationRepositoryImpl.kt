/*
 * Keeps location details and cursor-paged location lists in two in-memory caches, both keyed by
 * the params' id() and created with sizes 15 and 5. The load methods force-unwrap with !!, so
 * callers must check isLocationCached or isListCached first. Offer-change events from the event
 * bus either clear both caches or update bookmark and redemption state in both.
 */
package com.welbeto.data.location5

import com.welbeto.common.bus.EventBus
import com.welbeto.data.cache2.OfferStateObserver
import com.welbeto.data.cache2.put
import com.welbeto.data.locationcache.LocationCache
import com.welbeto.data.locationcache.PagedLocationCache
import com.welbeto.data.store.LocalLocationSource
import com.welbeto.domain.data.Location
import com.welbeto.domain.data.PagedList
import com.welbeto.domain.data.RedemptionState
import com.welbeto.domain.data.params.DetailsRequestParams
import com.welbeto.domain.data.params.LocationListRequestParams

/**
 * Implementation of [LocalLocationSource]
 *
 * Maintains offer location details and cursor-based paged lists
 * of location collections in-memory using fixed-size caches
 */
class LocationRepositoryImpl internal constructor(eventBus: EventBus) : LocalLocationSource {

    private var detailsCache: LocationCache =
        LocationCache(15)

    private var listCache: PagedLocationCache =
        PagedLocationCache(5)


    init {
        OfferStateObserver.observeOfferChanges(
            eventBus,
            ::clearCaches,
            ::updateBookmark,
            ::updateRedemptionState
        )
    }

    override fun isLocationCached(params: DetailsRequestParams): Boolean {
        return detailsCache.containsKey(key = params.id())
    }

    override fun loadLocationList(params: LocationListRequestParams): PagedList<Location> {
        // The first page must already be cached. A miss throws NullPointerException.
        val list = listCache[params.id()]!!

        val includedIds = list.result.toMutableSet()
        var next: PagedList<Location> = list

        // Follows the next cursors page by page and merges each cached page's results into a set,
        // so equal items appear once: pages [a,b] and [b,c] give [a,b,c]. The walk stops at the
        // last page or at the first page that is not cached.
        while (next.next != null) {
            // This changes the caller's params. After the loop its cursor holds the last cursor
            // tried, not the first page's.
            params.cursor = next.next

            if (!listCache.containsKey(params.id())) {
                break
            }

            next = listCache[params.id()]!!
            includedIds.addAll(next.result)
        }

        // The merged results and cursor are written into the object returned for the first page.
        // Its next becomes null when the walk reached the end; otherwise it is the cursor of the
        // first page that was not cached.
        list.result = includedIds.toTypedArray()
        list.next = next.next

        return list
    }

    override fun isListCached(params: LocationListRequestParams): Boolean {
        return listCache.containsKey(params.id())
    }

    override fun loadLocation(params: DetailsRequestParams): Location {
        return detailsCache[params.id()]!!
    }

    override fun saveLocationList(locations: PagedList<Location>, params: LocationListRequestParams) {
        listCache.put(params.id(), locations)
    }

    override fun saveLocation(location: Location, params: DetailsRequestParams) {
        detailsCache.put(params.id(), location)
    }

    private fun clearCaches() {
        listCache.clear()
        detailsCache.clear()
    }

    /**
     * Both caches get the same change so cached details and lists agree for the offer.
     */
    private fun updateBookmark(offerId: String, isBookmarked: Boolean) {
        detailsCache.setOfferBookmarked(offerId, isBookmarked)
        listCache.setOfferBookmarked(offerId, isBookmarked)
    }

    private fun updateRedemptionState(offerId: String, state: RedemptionState) {
        detailsCache.setOfferRedemptionState(offerId, state)
        listCache.setOfferRedemptionState(offerId, state)
    }
}
