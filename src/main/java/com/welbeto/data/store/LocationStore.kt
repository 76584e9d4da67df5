/*
 * Common read and write contract for the local and remote stores, which lets the repository call
 * whichever store the factory selected without knowing its kind. Reads take a session; writes take
 * only the data and its params.
 */
package com.welbeto.data.store

import com.welbeto.domain.data.Location
import com.welbeto.domain.data.PagedList
import com.welbeto.domain.data.Session
import com.welbeto.domain.data.params.DetailsRequestParams
import com.welbeto.domain.data.params.LocationListRequestParams

interface LocationStore {

    suspend fun getLocationList(session: Session, params: LocationListRequestParams): PagedList<Location>

    suspend fun getLocation(session: Session, params: DetailsRequestParams): Location

    suspend fun saveLocation(location: Location, params: DetailsRequestParams)

    suspend fun saveLocationList(locations: PagedList<Location>, params: LocationListRequestParams)
}
