/*
 * Adapts the local source to the store interface so the factory can return it in place of the
 * remote store. Every call is passed straight to the source.
 */
package com.welbeto.data.store

import com.welbeto.domain.data.Location
import com.welbeto.domain.data.PagedList
import com.welbeto.domain.data.Session
import com.welbeto.domain.data.params.DetailsRequestParams
import com.welbeto.domain.data.params.LocationListRequestParams

class LocalLocationStore(private val source: LocalLocationSource) : LocationStore {

    override suspend fun saveLocation(location: Location, params: DetailsRequestParams) {
        source.saveLocation(location, params)
    }

    override suspend fun saveLocationList(locations: PagedList<Location>, params: LocationListRequestParams) {
        source.saveLocationList(locations, params)
    }

    /**
     * The session goes unused because the source loads by params alone; the factory picks this
     * store only when refresh is false and isListCached returns true.
     */
    override suspend fun getLocationList(session: Session, params: LocationListRequestParams): PagedList<Location> {
        return source.loadLocationList(params)
    }

    override suspend fun getLocation(session: Session, params: DetailsRequestParams): Location {
        return source.loadLocation(params)
    }
}
