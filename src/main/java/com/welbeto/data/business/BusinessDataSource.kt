/*
 * Declares the suspend contract for storing and fetching businesses. It covers six kinds of
 * result: open, in-progress, earned and saved lists, collection contents, and single business
 * details. Each kind has a load and a save that take the same params type. Loads also need a
 * Session and return data, while saves only take the data and its params.
 */
package com.welbeto.data.business

import com.welbeto.domain.data.Business
import com.welbeto.domain.data.PagedList
import com.welbeto.domain.data.Session
import com.welbeto.domain.data.params.BusinessListRequestParams
import com.welbeto.domain.data.params.CollectionContentsListRequestParams
import com.welbeto.domain.data.params.DetailsRequestParams

interface BusinessDataSource {

    /**
     * Stores one business under the DetailsRequestParams it was fetched with.
     */
    suspend fun saveDetails(
        business: Business,
        params: DetailsRequestParams
    )

    /**
     * Stores a page of the saved list, keyed by the list params that produced it.
     */
    suspend fun saveSavedBusinessList(
        businesses: PagedList<Business>,
        params: BusinessListRequestParams
    )

    suspend fun saveCollectionContents(
        businesses: PagedList<Business>,
        params: CollectionContentsListRequestParams
    )

    /**
     * Open list, used when neither the saved flag nor the in-progress or earned states apply.
     */
    suspend fun loadOpenBusinessList(session: Session, params: BusinessListRequestParams): PagedList<Business>

    suspend fun loadCollectionContents(
        session: Session,
        params: CollectionContentsListRequestParams
    ): PagedList<Business>

    /**
     * Returns a single Business rather than a PagedList.
     */
    suspend fun loadBusinessDetails(session: Session, params: DetailsRequestParams): Business

    suspend fun saveEarnedBusinessList(
        businesses: PagedList<Business>,
        params: BusinessListRequestParams
    )

    suspend fun loadEarnedBusinessList(session: Session, params: BusinessListRequestParams): PagedList<Business>

    suspend fun saveOpenBusinessList(
        businesses: PagedList<Business>,
        params: BusinessListRequestParams
    )

    suspend fun loadInProgressBusinessList(
        session: Session,
        params: BusinessListRequestParams
    ): PagedList<Business>

    suspend fun saveInProgressBusinessList(
        businesses: PagedList<Business>,
        params: BusinessListRequestParams
    )

    suspend fun loadSavedBusinessList(session: Session, params: BusinessListRequestParams): PagedList<Business>
}
