/*
 * Adapts RemoteCollectionSource to the store contract. Reads pass straight to the source along
 * with the session. The save and clear methods call fail, because remote data is not written or
 * reset from here. The repository saves through the factory's local store, so those calls are not
 * reached from the repository.
 */
package com.welbeto.data.collection

import com.welbeto.data.util.fail
import com.welbeto.domain.data.Collection
import com.welbeto.domain.data.PagedList
import com.welbeto.domain.data.Session
import com.welbeto.domain.data.params.CollectionListRequestParams
import com.welbeto.domain.data.params.DetailsRequestParams

class RemoteCollectionStore constructor(private val source: RemoteCollectionSource) :
    CollectionDataSource {

    override suspend fun fetchCollectionList(
        session: Session,
        params: CollectionListRequestParams
    ): PagedList<Collection> {
        return source.fetchCollectionList(session, params)
    }

    override suspend fun fetchCollection(session: Session, params: DetailsRequestParams):
            Collection {
        return source.fetchCollection(session, params)
    }

    /**
     * The repository saves through factory.dataSource(), which is the local store, so this path is
     * not used by it.
     */
    override suspend fun saveCollection(
        collection: Collection,
        params: DetailsRequestParams
    ) {
        fail("Saving on a remote store is not supported.")
    }

    override suspend fun saveCollectionList(
        collections: PagedList<Collection>,
        params: CollectionListRequestParams,
    ) {
        fail("Saving on a remote store is not supported.")
    }

    /**
     * Clearing goes to the local store; this store has nothing to reset.
     */
    override suspend fun clear() {
        fail("Resetting a remote store is not supported")
    }
}
