/*
 * Adapts LocalCollectionSource to the store contract, passing each call straight through. Reads
 * ignore the session and rely only on the params, so stored data is looked up by request rather
 * than by user. This is the store that the repository saves remote results into and clears.
 */
package com.welbeto.data.collection

import com.welbeto.domain.data.Collection
import com.welbeto.domain.data.PagedList
import com.welbeto.domain.data.Session
import com.welbeto.domain.data.params.CollectionListRequestParams
import com.welbeto.domain.data.params.DetailsRequestParams

class LocalCollectionStore constructor(private val source: LocalCollectionSource) :
    CollectionDataSource {

    /**
     * The session is unused here; the result depends only on what was saved under these params.
     */
    override suspend fun fetchCollectionList(
        session: Session,
        params: CollectionListRequestParams
    ): PagedList<Collection> {
        return source.getCollectionList(params)
    }

    override suspend fun fetchCollection(session: Session, params: DetailsRequestParams):
            Collection {
        return source.getCollection(params)
    }

    /**
     * Stores the collection under the same params that a later hasCollection check will look up.
     */
    override suspend fun saveCollection(
        collection: Collection,
        params: DetailsRequestParams
    ) {
        source.saveCollection(collection = collection, params = params)
    }

    override suspend fun saveCollectionList(
        collections: PagedList<Collection>,
        params: CollectionListRequestParams
    ) {
        source.saveCollectionList(collections = collections, params = params)
    }

    override suspend fun clear() {
        source.clear()
    }
}
