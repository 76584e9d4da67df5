/*
 * Reads location lists and single locations for a session; the remote store delegates both calls
 * here and adds no caching of its own.
 */
package com.welbeto.data.store

import com.welbeto.domain.data.Location
import com.welbeto.domain.data.PagedList
import com.welbeto.domain.data.Session
import com.welbeto.domain.data.params.DetailsRequestParams
import com.welbeto.domain.data.params.LocationListRequestParams

interface RemoteLocationSource {

    suspend fun getLocationList(session: Session, params: LocationListRequestParams): PagedList<Location>

    suspend fun getLocation(session: Session, params: DetailsRequestParams): Location
}
