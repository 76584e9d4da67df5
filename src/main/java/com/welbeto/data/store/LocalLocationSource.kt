/*
 * Defines the local cache that the factory checks for cache hits and that the local store reads
 * from and writes to. Loads and saves of lists and of single locations are keyed by their request
 * params.
 */
package com.welbeto.data.store

import com.welbeto.domain.data.Location
import com.welbeto.domain.data.PagedList
import com.welbeto.domain.data.params.DetailsRequestParams
import com.welbeto.domain.data.params.LocationListRequestParams

interface LocalLocationSource {

    fun loadLocationList(params: LocationListRequestParams): PagedList<Location>

    fun isListCached(params: LocationListRequestParams): Boolean

    fun isLocationCached(params: DetailsRequestParams): Boolean

    fun loadLocation(params: DetailsRequestParams): Location

    fun saveLocation(location: Location, params: DetailsRequestParams)

    fun saveLocationList(locations: PagedList<Location>, params: LocationListRequestParams)

    companion object {
        const val PAGE_SIZE = 15
        const val PREFETCH_COUNT = 5
    }
}
