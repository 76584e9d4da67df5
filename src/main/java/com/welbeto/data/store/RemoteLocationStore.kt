/*
 * Wraps the remote source as a read-only store: reads pass through with the session, while both
 * save methods call fail instead of writing. The repository checks for this type to decide whether
 * to cache a result locally.
 */
package com.welbeto.data.store

import com.welbeto.data.util.fail
import com.welbeto.domain.data.Location
import com.welbeto.domain.data.PagedList
import com.welbeto.domain.data.Session
import com.welbeto.domain.data.params.DetailsRequestParams
import com.welbeto.domain.data.params.LocationListRequestParams

class RemoteLocationStore(private val source: RemoteLocationSource) : LocationStore {

    /**
     * The repository sends its saves to getLocalStore, so it does not reach this method.
     */
    override suspend fun saveLocation(location: Location, params: DetailsRequestParams) {
        fail("Cannot save on a remote location store")
    }

    override suspend fun saveLocationList(locations: PagedList<Location>, params: LocationListRequestParams) {
        fail("Cannot save on a remote location store")
    }

    override suspend fun getLocationList(session: Session, params: LocationListRequestParams): PagedList<Location> {
        return source.getLocationList(session, params)
    }

    override suspend fun getLocation(session: Session, params: DetailsRequestParams): Location {
        return source.getLocation(session, params)
    }
}
