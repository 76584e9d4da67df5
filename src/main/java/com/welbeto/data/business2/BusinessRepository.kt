/*
 * Keeps business details and paged business lists in in-memory caches (one details cache and four
 * page caches) and implements BusinessLocalStore over them. Each kind of list is saved into one
 * page cache. It is read back by following the next cursors of cached pages and merging them into
 * the first page. The constructor subscribes to offer change events: bookmark and redemption
 * updates are written into cached entries, and a reset event empties every cache. Getters expect a
 * prior has-check to have returned true, since a missing entry or first page throws.
 */
package com.welbeto.data.business2

import com.welbeto.common.bus.EventBus
import com.welbeto.data.business.BusinessLocalStore
import com.welbeto.data.cache2.LruMemoryCache
import com.welbeto.data.cache2.OfferStateObserver
import com.welbeto.data.cache2.put
import com.welbeto.data.offercache.BusinessCache
import com.welbeto.data.offercache.PageCache
import com.welbeto.data.offercache.ProgressReadyPageCache
import com.welbeto.data.offercache.ReadyRedeemedPageCache
import com.welbeto.domain.data.Business
import com.welbeto.domain.data.PagedList
import com.welbeto.domain.data.RedemptionState
import com.welbeto.domain.data.params.BusinessListRequestParams
import com.welbeto.domain.data.params.CollectionContentsListRequestParams
import com.welbeto.domain.data.params.DetailsRequestParams

class BusinessRepository(eventBus: EventBus) : BusinessLocalStore {

    private var detailsCache = BusinessCache(15)
    private var listCache = PageCache(100)
    private var featuredCache = PageCache(5)
    private var sortedCache = ReadyRedeemedPageCache(5)
    private var nearbyCache = ProgressReadyPageCache(5)

    /**
     * Holds the instances the four fields refer to at construction. The fields are var, so
     * assigning a new cache to one of them would leave this array, and with it the has-checks and
     * clearAllCaches, pointing at the old one.
     */
    private val listCaches = arrayOf(listCache, featuredCache, sortedCache, nearbyCache)

    init {
        // The three callbacks map event kinds onto this repository: a reset clears all caches, and
        // bookmark and redemption changes are pushed into cached entries by offer id.
        OfferStateObserver.observeOfferChanges(eventBus, { clearAllCaches() },
            { id, bookmarked -> applyBookmarkChange(id, bookmarked) },
            { id, state -> applyRedemptionChange(id, state) })
    }

    override fun hasDetails(params: DetailsRequestParams): Boolean = detailsCache.containsKey(params.id())

    override fun saveDetails(business: Business, params: DetailsRequestParams) {
        detailsCache.put(params.id(), business)
    }

    /**
     * Throws NullPointerException when nothing is cached under params.id(), so callers check
     * hasDetails first.
     */
    override fun getDetails(params: DetailsRequestParams): Business = detailsCache[params.id()]!!

    /**
     * Returns true if any of the four list caches holds params.id(), not only featuredCache, which
     * getBusinessList reads.
     */
    override fun hasBusinessList(params: BusinessListRequestParams): Boolean {
        for (collection in listCaches) {
            if (collection.containsKey(params.id())) {
                return true
            }
        }
        return false
    }

    override fun saveBusinessList(businesses: PagedList<Business>, params: BusinessListRequestParams) {
        featuredCache.put(params.id(), businesses)
    }

    override fun getBusinessList(params: BusinessListRequestParams): PagedList<Business> {
        return collectAllPages(params, featuredCache)
    }

    override fun saveEarnedBusinessList(businesses: PagedList<Business>, params: BusinessListRequestParams) {
        sortedCache.put(params.id(), businesses)
    }

    override fun getEarnedBusinessList(params: BusinessListRequestParams): PagedList<Business> {
        return collectAllPages(params, sortedCache)
    }

    override fun hasCollectionContents(params: CollectionContentsListRequestParams): Boolean {
        for (cache in listCaches) {
            if (cache.containsKey(params.id())) {
                return true
            }
        }
        return false
    }

    override fun saveCollectionContents(businesses: PagedList<Business>, params: CollectionContentsListRequestParams) {
        listCache.put(params.id(), businesses)
    }

    override fun getCollectionContents(params: CollectionContentsListRequestParams): PagedList<Business> {
        val page = listCache[params.id()]!!
        // Converting to a set drops businesses that repeat across pages while keeping first-seen
        // order.
        val result = page.result.toMutableSet()

        // Traverse results forwards to the end and merge into a single list
        var curr = page
        while (curr.next != null) {
            // Fetch next cursor
            params.cursor = curr.next

            // Setting cursor changes the key that params.id() returns. A next page that is not
            // cached ends the merge, and params keeps that cursor afterwards.
            if (!listCache.containsKey(params.id())) {
                break
            }

            curr = listCache[params.id()]!!

            // Add into result set
            result.addAll(curr.result)
        }

        // The merged result and the last cursor reached are written onto the page object taken
        // from the cache, and that object is returned.
        page.result = result.toTypedArray()
        page.next = curr.next

        return page
    }

    override fun saveInProgressBusinessList(businesses: PagedList<Business>, params: BusinessListRequestParams) {
        listCache.put(params.id(), businesses)
    }

    override fun getInProgressBusinessList(params: BusinessListRequestParams): PagedList<Business> {
        return collectAllPages(params, listCache)
    }

    override fun saveBusinessPagedList(businesses: PagedList<Business>, params: BusinessListRequestParams) {
        nearbyCache.put(params.id(), businesses)
    }

    override fun getSavedBusinessList(params: BusinessListRequestParams): PagedList<Business> {
        return collectAllPages(params, nearbyCache)
    }

    /**
     * Same cursor-following merge as getCollectionContents, for any page cache; it throws if the
     * first page is missing. Example: the first page has next c2 and c2 is cached with next null,
     * so both results merge and next becomes null. If c2 is not cached, the loop stops at once and
     * next stays c2.
     */
    private fun collectAllPages(
        params: BusinessListRequestParams,
        cache: LruMemoryCache<String, PagedList<Business>>
    ): PagedList<Business> {
        val page = cache[params.id()]!!
        val result = page.result.toMutableSet()

        // Traverse results forwards to the end and merge into a single list
        var curr = page
        while (curr.next != null) {
            // Fetch next cursor
            params.cursor = curr.next

            if (!cache.containsKey(params.id())) {
                break
            }

            curr = cache[params.id()]!!

            // Add into result set
            result.addAll(curr.result)
        }

        page.result = result.toTypedArray()
        page.next = curr.next

        return page
    }

    /**
     * Runs on the reset event and empties the details cache and every cache in listCaches.
     */
    private fun clearAllCaches() {
        detailsCache.clear()
        for (cache in listCaches) {
            cache.clear()
        }
    }

    private fun applyBookmarkChange(offerId: String, isBookmarked: Boolean) {
        detailsCache.setOfferBookmarked(offerId, isBookmarked)
        listCache.setOfferBookmarkInPages(offerId, isBookmarked)
        sortedCache.setOfferBookmarkInPages(offerId, isBookmarked)
        nearbyCache.setOfferBookmarkInPages(offerId, isBookmarked)
        // Unlike the other list caches, featuredCache is asked to remove the offer from its pages,
        // with the new flag passed along.
        featuredCache.removeOfferFromPages(offerId, isBookmarked)
    }

    private fun applyRedemptionChange(offerId: String, state: RedemptionState) {
        // Redemption state is updated in all five caches, featuredCache included.
        detailsCache.setOfferRedemptionState(offerId, state)
        listCache.setOfferRedemptionStateInPages(offerId, state)
        sortedCache.setOfferRedemptionStateInPages(offerId, state)
        nearbyCache.setOfferRedemptionStateInPages(offerId, state)
        featuredCache.setOfferRedemptionStateInPages(offerId, state)
    }
}
