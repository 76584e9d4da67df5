/*
 * Picks between a local and a remote store for each request. The remote store is chosen when a
 * refresh is asked for or the local source has nothing stored for the params. Both stores are
 * created lazily and reused, so repeated calls share one instance of each.
 */
package com.welbeto.data.collection

import com.welbeto.domain.data.params.CollectionListRequestParams
import com.welbeto.domain.data.params.DetailsRequestParams

class CollectionStoreFactory constructor(
    private val remote: RemoteCollectionSource,
    private val local: LocalCollectionSource
) {

    private val localStore by lazy { LocalCollectionStore(local) }
    private val remoteStore by lazy { RemoteCollectionStore(remote) }

    fun dataSourceForList(
        params: CollectionListRequestParams,
        refresh: Boolean
    ): CollectionDataSource {
        // Example: refresh false with a stored list gives localStore; refresh false without one,
        // or refresh true, gives remoteStore.
        return when (refresh || !local.hasCollectionList(params)) {
            true -> remoteStore
            false -> localStore
        }
    }

    fun dataSourceForDetails(params: DetailsRequestParams, refresh: Boolean):
            CollectionDataSource {
        return when (refresh || !local.hasCollection(params)) {
            true -> remoteStore
            false -> localStore
        }
    }

    /**
     * Always the local store; the repository writes and clears through it.
     */
    fun dataSource(): CollectionDataSource {
        return localStore
    }
}
