/*
 * Adapts BusinessRemoteApi to the BusinessDataSource contract, so the repository can return it in
 * place of the local source. Every load method passes session and params unchanged to one of the
 * three fetch calls. Every save method calls fail with a message and stores nothing. Data fetched
 * through this source therefore has to be written through the local source instead.
 */
package com.welbeto.data.business

import com.welbeto.data.util.fail
import com.welbeto.domain.data.Business
import com.welbeto.domain.data.PagedList
import com.welbeto.domain.data.Session
import com.welbeto.domain.data.params.BusinessListRequestParams
import com.welbeto.domain.data.params.CollectionContentsListRequestParams
import com.welbeto.domain.data.params.DetailsRequestParams

class RemoteBusinessDataSource(
    private val source: BusinessRemoteApi
) : BusinessDataSource {

    override suspend fun loadCollectionContents(
        session: Session,
        params: CollectionContentsListRequestParams
    ): PagedList<Business> {
        return source.fetchCollectionContents(session, params)
    }

    /**
     * None of the save methods here keeps its arguments. Each one only passes its own message to
     * fail.
     */
    override suspend fun saveCollectionContents(
        businesses: PagedList<Business>,
        params: CollectionContentsListRequestParams
    ) {
        fail("A business list cannot be saved on a remote data source")
    }

    /**
     * The saved, in-progress, earned and open list loads all make the same fetchBusinessList call.
     * Which businesses come back depends only on the params, such as limitToSaved or the state
     * filters the API derives from them.
     */
    override suspend fun loadSavedBusinessList(
        session: Session,
        params: BusinessListRequestParams
    ): PagedList<Business> {
        return source.fetchBusinessList(session, params)
    }

    override suspend fun loadInProgressBusinessList(
        session: Session,
        params: BusinessListRequestParams
    ): PagedList<Business> {
        return source.fetchBusinessList(session, params)
    }

    override suspend fun loadEarnedBusinessList(
        session: Session,
        params: BusinessListRequestParams
    ): PagedList<Business> {
        return source.fetchBusinessList(session, params)
    }

    override suspend fun loadOpenBusinessList(
        session: Session,
        params: BusinessListRequestParams
    ): PagedList<Business> {
        return source.fetchBusinessList(session, params)
    }

    override suspend fun saveSavedBusinessList(
        businesses: PagedList<Business>,
        params: BusinessListRequestParams
    ) {
        fail("Businesses cannot be saved on a remote data source")
    }

	override suspend fun saveEarnedBusinessList(businesses: PagedList<Business>, params: BusinessListRequestParams) {
		fail("Businesses with Earned offers cannot be saved on a remote data source")
	}

	override suspend fun saveDetails(business: Business, params: DetailsRequestParams) {
        fail("Businesses cannot be saved on a remote data source")
    }

    override suspend fun loadBusinessDetails(
        session: Session,
        params: DetailsRequestParams
    ): Business {
        // Details come straight from fetchDetails, which throws EmptyApiResponseException on a
        // null response.
        return source.fetchDetails(session, params)
    }

	override suspend fun saveOpenBusinessList(
		businesses: PagedList<Business>,
		params: BusinessListRequestParams
		) {
		fail("Business PagedLists cannot be saved on a remote data source")
	}

	override suspend fun saveInProgressBusinessList(
		businesses: PagedList<Business>,
		params: BusinessListRequestParams
		) {
		fail("Businesses with In progress offers cannot be saved on a remote data source")
	}

}
