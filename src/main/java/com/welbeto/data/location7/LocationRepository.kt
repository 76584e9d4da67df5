/*
 * Declares how location data is fetched for a session: one call returns a paged list from list
 * parameters, the other returns a single location.
 */
package com.welbeto.data.location7

import com.welbeto.domain.data.Location
import com.welbeto.domain.data.PagedList
import com.welbeto.domain.data.Session
import com.welbeto.domain.data.params.DetailsRequestParams
import com.welbeto.domain.data.params.LocationListRequestParams

/**
 * Both calls suspend, so they must be called from a coroutine.
 */
interface LocationRepository {
    suspend fun getLocationList(session: Session, params: LocationListRequestParams): PagedList<Location>
    suspend fun getLocationDetails(session: Session, params: DetailsRequestParams): Location
}
