/*
 * Network side of collection loading. It fetches a paged list or a single collection for a session
 * and params, and has no methods to save or clear.
 */
package com.welbeto.data.collection

import com.welbeto.domain.data.Collection
import com.welbeto.domain.data.PagedList
import com.welbeto.domain.data.Session
import com.welbeto.domain.data.params.CollectionListRequestParams
import com.welbeto.domain.data.params.DetailsRequestParams

interface RemoteCollectionSource {
    suspend fun fetchCollectionList(
        session: Session,
        params: CollectionListRequestParams
    ): PagedList<Collection>

    suspend fun fetchCollection(session: Session, params: DetailsRequestParams): Collection
}
