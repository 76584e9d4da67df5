/*
 * Defines the one contract that both the local and the remote collection stores implement. The
 * repository can then read a paged list or a single collection from either store, and write
 * fetched results back, through the same suspend calls.
 */
package com.welbeto.data.collection

import com.welbeto.domain.data.Collection
import com.welbeto.domain.data.PagedList
import com.welbeto.domain.data.Session
import com.welbeto.domain.data.params.CollectionListRequestParams
import com.welbeto.domain.data.params.DetailsRequestParams

interface CollectionDataSource {

    suspend fun saveCollection(
        collection: Collection,
        params: DetailsRequestParams
    )

    suspend fun saveCollectionList(
        collections: PagedList<Collection>,
        params: CollectionListRequestParams,
    )

    suspend fun fetchCollectionList(
        session: Session,
        params: CollectionListRequestParams
    ): PagedList<Collection>

    suspend fun fetchCollection(session: Session, params: DetailsRequestParams): Collection

    /**
     * Empties whatever the store holds; the remote store does not support this.
     */
    suspend fun clear()
}
