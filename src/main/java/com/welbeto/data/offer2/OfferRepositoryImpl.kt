/*
 * Keeps in-memory caches of single offers and of offer lists, both keyed by the id() of their
 * request params, and serves them through OfferStore. The constructor subscribes to offer events
 * on the event bus. An invalidation event empties both caches, while bookmark and redemption-state
 * changes are written into entries of both. Callers must check hasOffer or hasOffers before the
 * matching getter, because the getters assume an entry exists.
 */
package com.welbeto.data.offer2

import com.welbeto.common.bus.EventBus
import com.welbeto.data.cache2.OfferStateObserver
import com.welbeto.data.cache2.put
import com.welbeto.data.offers.OfferStore
import com.welbeto.data.offers2.OfferListCache
import com.welbeto.data.offers2.SingleOfferCache
import com.welbeto.domain.data.Offer
import com.welbeto.domain.data.RedemptionState
import com.welbeto.domain.data.params.DetailsRequestParams
import com.welbeto.domain.data.params.OffersByLocationListRequestParams

class OfferRepositoryImpl(
    eventBus: EventBus
) : OfferStore {

    private val detailsCache = SingleOfferCache(15)

    private val listCache = OfferListCache(15)

    init {
        // Registration happens during construction, so events are handled from the moment the
        // repository exists. Each callback updates both caches so a detail entry and a list entry
        // for the same offer stay in agreement.
        OfferStateObserver.observeOfferChanges(eventBus,
            onInvalidate = {
                clearCaches()
            },
            onBookmarkChanged = { offerId: String, bookmarked: Boolean ->
                detailsCache.updateBookmark(offerId, bookmarked)
                listCache.updateBookmark(offerId, bookmarked)
            },
            onOfferStateRefreshed = { offerId: String, state: RedemptionState ->
                detailsCache.updateState(offerId, state)
                listCache.updateState(offerId, state)
            })
    }

    /**
     * The !! throws NullPointerException when nothing is cached under this id, so hasOffer has to
     * be checked first.
     */
    override fun getOffer(params: DetailsRequestParams) =
        detailsCache[params.id()]!!

    override fun hasOffer(params: DetailsRequestParams) =
        detailsCache.containsKey(params.id())

    /**
     * Like getOffer, this throws NullPointerException on a missing id, so call hasOffers first.
     */
    override fun getOffersByLocation(params: OffersByLocationListRequestParams) =
        listCache[params.id()]!!

    override fun hasOffers(params: OffersByLocationListRequestParams) =
        listCache.containsKey(params.id())

    override fun saveOffer(offer: Offer, params: DetailsRequestParams) {
        detailsCache.put(params.id(), offer.copy())
    }

    override fun saveOffers(offers: List<Offer>, params: OffersByLocationListRequestParams) {
        listCache.put(params.id(), offers)
    }

    /**
     * Both caches are emptied together, so after an invalidation neither has-check finds an entry
     * until new data is saved.
     */
    private fun clearCaches() {
        listCache.clear()
        detailsCache.clear()
    }
}
