/*
 * Serves collection reads by asking the factory for a store and fetching from it. When that store
 * is the remote one, the result is written into the local store before it is returned, which fills
 * the cache for later reads with the same params. A forceReload request always goes remote, and
 * clear only empties local storage.
 */
package com.welbeto.data.collection

import com.welbeto.data.collection4.CollectionRepository
import com.welbeto.domain.data.Collection
import com.welbeto.domain.data.PagedList
import com.welbeto.domain.data.Session
import com.welbeto.domain.data.params.CollectionListRequestParams
import com.welbeto.domain.data.params.DetailsRequestParams

class CollectionRepositoryImpl constructor(
    private val factory: CollectionStoreFactory
) : CollectionRepository {

    override suspend fun fetchCollections(
        session: Session,
        params: CollectionListRequestParams
    ): PagedList<Collection> {
        val remote = params.forceReload
        val store = factory.dataSourceForList(params, remote)
        val collections = store.fetchCollectionList(session, params)
        // Results read from the local store are not saved again; only remote results are written
        // back through dataSource().
        if (store is RemoteCollectionStore) {
            factory.dataSource().saveCollectionList(collections, params)
        }

        return collections
    }

    override suspend fun fetchCollection(
        session: Session,
        params: DetailsRequestParams
    ): Collection {
        val remote = params.forceReload
        val store = factory.dataSourceForDetails(params, remote)
        val collection = store.fetchCollection(session, params)
        if (store is RemoteCollectionStore) {
            factory.dataSource().saveCollection(collection, params)
        }

        return collection
    }

    /**
     * Only the local store is cleared, because dataSource() always returns it.
     */
    override suspend fun clear() {
        factory.dataSource().clear()
    }
}
