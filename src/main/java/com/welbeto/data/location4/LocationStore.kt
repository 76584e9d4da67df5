/*
 * Common interface for local and sensor stores; each implementation handles only some members and
 * rejects the others through fail.
 */
package com.welbeto.data.location4

import com.welbeto.domain.data.GeoLocation
import com.welbeto.domain.data.params.GetDeviceLocationParams

interface LocationStore {
    suspend fun getLocation(params: GetDeviceLocationParams): GeoLocation?
    suspend fun getCurrentLocation(params: GetDeviceLocationParams): GeoLocation?
    suspend fun hasPermission() : Boolean
    fun saveLocation(geoLocation: GeoLocation)
}
