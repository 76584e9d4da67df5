/*
 * Adapts an OfferStore to the OfferSource interface so cached offers can be read and saved like
 * any other source. Reads and saves go straight to the store, and the session is ignored.
 */
package com.welbeto.data.offers

import com.welbeto.data.util.fail
import com.welbeto.domain.data.Offer
import com.welbeto.domain.data.Session
import com.welbeto.domain.data.params.BookmarkOfferParams
import com.welbeto.domain.data.params.DetailsRequestParams
import com.welbeto.domain.data.params.OffersByLocationListRequestParams

internal class LocalOfferSource(private val local: OfferStore) : OfferSource {

    override suspend fun getOffer(session: Session, params: DetailsRequestParams): Offer = local.getOffer(params)

    override suspend fun getOffers(session: Session, params: OffersByLocationListRequestParams): List<Offer> =
        local.getOffersByLocation(params)

    override suspend fun saveOffer(offer: Offer, params: DetailsRequestParams) = local.saveOffer(offer, params)

    override suspend fun saveOffers(offers: List<Offer>, params: OffersByLocationListRequestParams) =
        local.saveOffers(offers, params)

    /**
     * fail must return Nothing for this Boolean body to compile, so the call always throws.
     * OfferRepository sends bookmarks only to the remote source.
     */
    override suspend fun bookmarkOffer(session: Session, bookmarkOfferParams: BookmarkOfferParams): Boolean {
        fail("Cannot bookmark a local source")
    }
}
