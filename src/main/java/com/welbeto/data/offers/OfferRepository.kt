/*
 * Serves offer details and offer lists from whichever source OfferSourceFactory picks: local when
 * the store has the entry and no reload is forced, remote otherwise. Results fetched remotely are
 * written to the local source so a later request without forceReload can be answered from it.
 * Bookmarking always goes to the remote source.
 */
package com.welbeto.data.offers

import com.welbeto.common.model.OfferBookmarkingConfig
import com.welbeto.data.repository.OfferDataSource
import com.welbeto.domain.data.Offer
import com.welbeto.domain.data.Session
import com.welbeto.domain.data.params.BookmarkOfferParams
import com.welbeto.domain.data.params.DetailsRequestParams
import com.welbeto.domain.data.params.OffersByLocationListRequestParams

class OfferRepository(private val factory: OfferSourceFactory) : OfferDataSource {

    override var offerBookmarkingConfig: OfferBookmarkingConfig = factory.bookmarkingConfig

    override suspend fun getOfferDetails(session: Session, params: DetailsRequestParams): Offer {
        val source = factory.chooseSourceForDetails(params, params.forceReload)
        val offer = source.getOffer(session, params)

        // The type check keeps saves off the path where the offer was just read from the local
        // store.
        if (source is RemoteOfferSource) {
            factory.localSource().saveOffer(offer, params)
        }

        return offer
    }

    override suspend fun listOffersByLocation(
        session: Session,
        params: OffersByLocationListRequestParams
    ): List<Offer> {
        val source = factory.chooseSourceForList(params, params.forceReload)
        val offers = source.getOffers(session, params)

        if (source is RemoteOfferSource) {
            factory.localSource().saveOffers(offers, params)
        }

        return offers
    }

    override suspend fun bookmarkOffer(session: Session, params: BookmarkOfferParams): Boolean {
        return factory.remoteSource().bookmarkOffer(session, params)
    }
}
