/*
 * Contract for fetching offers by location or by id and for bookmarking an offer, each within a
 * session.
 */
package com.welbeto.data.repository

import com.welbeto.common.model.OfferBookmarkingConfig
import com.welbeto.domain.data.Offer
import com.welbeto.domain.data.Session
import com.welbeto.domain.data.params.BookmarkOfferParams
import com.welbeto.domain.data.params.DetailsRequestParams
import com.welbeto.domain.data.params.OffersByLocationListRequestParams

interface OfferDataSource {

    var offerBookmarkingConfig: OfferBookmarkingConfig

    /**
     * The list may be null as well as empty.
     */
    suspend fun listOffersByLocation(
        session: Session,
        params: OffersByLocationListRequestParams
    ): List<Offer>?

    suspend fun getOfferDetails(
        session: Session,
        params: DetailsRequestParams
    ): Offer

    /**
     * The Boolean reports whether bookmarking succeeded.
     */
    suspend fun bookmarkOffer(
        session: Session,
        params: BookmarkOfferParams
    ): Boolean

}
