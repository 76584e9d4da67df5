/*
 * Common contract for the local and remote offer sources. Reads take a session and request params,
 * saves take the data with the params that key it, and bookmarking returns a Boolean. Each
 * implementation throws for the operations it does not support.
 */
package com.welbeto.data.offers

import com.welbeto.domain.data.Offer
import com.welbeto.domain.data.Session
import com.welbeto.domain.data.params.BookmarkOfferParams
import com.welbeto.domain.data.params.DetailsRequestParams
import com.welbeto.domain.data.params.OffersByLocationListRequestParams

interface OfferSource {
    suspend fun getOffer(session: Session, params: DetailsRequestParams): Offer
    suspend fun getOffers(session: Session, params: OffersByLocationListRequestParams): List<Offer>
    suspend fun saveOffer(offer: Offer, params: DetailsRequestParams)
    suspend fun saveOffers(offers: List<Offer>, params: OffersByLocationListRequestParams)
    suspend fun bookmarkOffer(session: Session, bookmarkOfferParams: BookmarkOfferParams): Boolean
}
