package com.welbeto.data.offers

import com.welbeto.domain.data.Offer
import com.welbeto.domain.data.params.DetailsRequestParams
import com.welbeto.domain.data.params.OffersByLocationListRequestParams

/**
 * Local contract for cached offers. OfferSourceFactory calls hasOffer or hasOffers before it picks
 * this store, so a get only follows a positive has check, unless the call is forced to remote.
 */
interface OfferStore {

    /**
     * Capacity constants for implementations of this store. The interface itself does not enforce
     * them.
     */
    companion object {
        /**
         * How many entries should be in the details cache?
         */
        const val DETAILS_CACHE_SIZE = 15

        /**
         * How many entries should be in the list cache?
         */
        const val LIST_CACHE_SIZE = 15
    }

    /**
     * Does this store have a [Offer]: [params]?
     *
     * @param params Identifies the instance of the [Offer]
     * @return If this store contains an instance of [Offer] for the given [params]
     */
    fun hasOffer(params: DetailsRequestParams): Boolean

    /**
     * Does this store have a [Offer]: [params]?
     *
     * @param params Identifies the instances of the [Offer]
     * @return If this store contains an instance of [Offer] for the given [params]
     */
    fun hasOffers(params: OffersByLocationListRequestParams): Boolean

    /**
     * Save an instance of an [Offer]
     *
     * @param offer The instance of the [Offer] to save
     * @param params [DetailsRequestParams] which defines the [Offer]
     */
    fun saveOffer(offer: Offer, params: DetailsRequestParams)

    /**
     * Saves a list of instances of [Offer]
     *
     * @param offers The list of [Offer]s to save
     * @param params [OffersByLocationListRequestParams] which defines the [Offer]s
     */
    fun saveOffers(offers: List<Offer>, params: OffersByLocationListRequestParams)

    /**
     * Fetches an instance of [Offer]
     *
     * @param params [DetailsRequestParams] Defines the [Offer] to fetch
     * @return The resolved [Offer]
     */
    fun getOffer(params: DetailsRequestParams): Offer

    /**
     * Fetches a list of instances of [Offer]
     *
     * @param params [OffersByLocationListRequestParams] Defines the [Offer]s to fetch
     * @return List of resolved [Offer]s
     */
    fun getOffersByLocation(params: OffersByLocationListRequestParams): List<Offer>
}
