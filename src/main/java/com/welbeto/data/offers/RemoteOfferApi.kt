package com.welbeto.data.offers

import com.welbeto.domain.data.Offer
import com.welbeto.domain.data.Session
import com.welbeto.domain.data.params.BookmarkOfferParams
import com.welbeto.domain.data.params.DetailsRequestParams
import com.welbeto.domain.data.params.OffersByLocationListRequestParams

/**
 * Network boundary for offers. RemoteOfferSource passes the session through unchanged on every
 * call.
 */
interface RemoteOfferApi {
    /**
     * Fetches an [Offer] from the remote store based on [DetailsRequestParams]
     */
    suspend fun fetchOffer(session: Session, params: DetailsRequestParams): Offer

    /**
     * Fetches a list of [Offer] from the remote store based on [OffersByLocationListRequestParams]
     */
    suspend fun fetchOffers(session: Session, params: OffersByLocationListRequestParams): List<Offer>

    /**
     * Marks an [Offer] as bookmarked in the offer store
     */
    suspend fun bookmarkOffer(session: Session, params: BookmarkOfferParams): Boolean
}
