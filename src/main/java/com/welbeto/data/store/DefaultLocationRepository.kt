/*
 * Serves location lists and details by asking the factory for a store, reading from it, and
 * writing remote results back to the local store. Each method selects a store, fetches, caches the
 * result if it came from the remote store, then returns it.
 */
package com.welbeto.data.store

import com.welbeto.data.location7.LocationRepository
import com.welbeto.domain.data.Location
import com.welbeto.domain.data.PagedList
import com.welbeto.domain.data.Session
import com.welbeto.domain.data.params.DetailsRequestParams
import com.welbeto.domain.data.params.LocationListRequestParams

class DefaultLocationRepository(private val factory: LocationStoreFactory) : LocationRepository {

    override suspend fun getLocationList(session: Session, params: LocationListRequestParams): PagedList<Location> {
        // A true forceReload is passed as refresh, which makes the factory pick the remote store
        // even when a cached copy exists.
        val store = factory.selectListStore(params, params.forceReload)
        val result = store.getLocationList(session, params)
        // Results fetched remotely are cached in the local store
        if (store is RemoteLocationStore) {
            factory.getLocalStore().saveLocationList(result, params)
        }
        return result
    }

    override suspend fun getLocationDetails(session: Session, params: DetailsRequestParams): Location {
        val store = factory.selectDetailsStore(params, params.forceReload)
        val result = store.getLocation(session, params)
        if (store is RemoteLocationStore) {
            // The result is saved with the same params that the factory later passes to
            // isLocationCached.
            factory.getLocalStore().saveLocation(result, params)
        }
        return result
    }
}
