/*
 * Describes the network side of business data. Each suspend call takes the user's session and a
 * params object and returns one Business or one PagedList page. The Apollo implementation throws
 * EmptyApiResponseException when a response comes back null.
 */
package com.welbeto.data.business

import com.welbeto.domain.data.Business
import com.welbeto.domain.data.PagedList
import com.welbeto.domain.data.Session
import com.welbeto.domain.data.params.BusinessListRequestParams
import com.welbeto.domain.data.params.CollectionContentsListRequestParams
import com.welbeto.domain.data.params.DetailsRequestParams

interface BusinessRemoteApi {

    suspend fun fetchDetails(
        session: Session,
        params: DetailsRequestParams
    ): Business

    suspend fun fetchBusinessList(
        session: Session,
        params: BusinessListRequestParams
    ): PagedList<Business>

    suspend fun fetchCollectionContents(session: Session,
                                        params: CollectionContentsListRequestParams): PagedList<Business>

}
