/*
 * Picks a remote or local store for each request, building each store lazily on first use so a
 * factory holds at most one of each.
 */
package com.welbeto.data.store

import com.welbeto.domain.data.params.DetailsRequestParams
import com.welbeto.domain.data.params.LocationListRequestParams

class LocationStoreFactory(
    remote: RemoteLocationSource,
    private val localSource: LocalLocationSource
) {

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still create a single
     * store.
     */
    private val remoteStore = lazy { RemoteLocationStore(remote) }

    private fun getRemoteStore() = remoteStore.value

    private val localStore = lazy { LocalLocationStore(localSource) }

    fun getLocalStore(): LocationStore = getLocalLocationStore()

    private fun getLocalLocationStore() = localStore.value

    fun selectListStore(params: LocationListRequestParams, refresh: Boolean): LocationStore {
        // Refresh skips the cache check: with refresh false, params that are not cached yield the
        // remote store and cached params yield the local store.
        if (refresh || !localSource.isListCached(params)) {
            return getRemoteStore()
        }
        return getLocalLocationStore()
    }

    fun selectDetailsStore(params: DetailsRequestParams, refresh: Boolean): LocationStore {
        if (refresh || !localSource.isLocationCached(params)) {
            return getRemoteStore()
        }
        return getLocalLocationStore()
    }
}
