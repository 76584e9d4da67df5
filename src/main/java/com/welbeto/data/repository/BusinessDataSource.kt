/*
 * Contract for fetching businesses for a session: paged lists, collection contents, and single
 * details.
 */
package com.welbeto.data.repository

import com.welbeto.common.model.OfferBookmarkingConfig
import com.welbeto.domain.data.Business
import com.welbeto.domain.data.PagedList
import com.welbeto.domain.data.Session
import com.welbeto.domain.data.params.BusinessListRequestParams
import com.welbeto.domain.data.params.CollectionContentsListRequestParams
import com.welbeto.domain.data.params.DetailsRequestParams

interface BusinessDataSource {

    /**
     * The bookmarking settings applied to the businesses this source returns.
     */
    var offerBookmarkingConfig: OfferBookmarkingConfig

    /**
     * Each call needs the current Session and returns one page of results.
     */
    suspend fun listBusinesses(
        session: Session,
        params: BusinessListRequestParams): PagedList<Business>

    suspend fun listCollectionContents(
        session: Session,
        params: CollectionContentsListRequestParams): PagedList<Business>

    suspend fun getBusinessDetails(
        session: Session,
        params: DetailsRequestParams): Business

}
