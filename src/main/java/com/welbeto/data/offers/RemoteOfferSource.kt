/*
 * Adapts RemoteOfferApi to OfferSource: reads and bookmarking pass the session and params through
 * to the API, while both save methods reject the call through fail.
 */
package com.welbeto.data.offers

import com.welbeto.data.util.fail
import com.welbeto.domain.data.Offer
import com.welbeto.domain.data.Session
import com.welbeto.domain.data.params.BookmarkOfferParams
import com.welbeto.domain.data.params.DetailsRequestParams
import com.welbeto.domain.data.params.OffersByLocationListRequestParams

internal class RemoteOfferSource(private val remote: RemoteOfferApi) : OfferSource {

    override suspend fun getOffer(session: Session, params: DetailsRequestParams): Offer = remote.fetchOffer(session, params)

    override suspend fun getOffers(session: Session, params: OffersByLocationListRequestParams): List<Offer> =
        remote.fetchOffers(session, params)

    /**
     * OfferRepository saves only through the local source, so it never routes a save here.
     */
    override suspend fun saveOffer(offer: Offer, params: DetailsRequestParams) {
        fail("Saving an offer on the remote source is not supported")
    }

    override suspend fun saveOffers(offers: List<Offer>, params: OffersByLocationListRequestParams) {
        fail("Saving offers on the remote source is not supported")
    }

    override suspend fun bookmarkOffer(session: Session, bookmarkOfferParams: BookmarkOfferParams): Boolean =
        remote.bookmarkOffer(session, bookmarkOfferParams)

}
