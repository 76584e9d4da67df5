/*
 * Declares suspend calls that return the device's location, a cached location, or whether location
 * is enabled. Both location calls may return null.
 */
package com.welbeto.data.location

import com.welbeto.domain.data.GeoLocation
import com.welbeto.domain.data.params.GetDeviceLocationParams

interface DeviceLocationProvider {
    suspend fun getDeviceLocation(params: GetDeviceLocationParams): GeoLocation?
		suspend fun isLocationEnabled(): Boolean
		suspend fun getCachedDeviceLocation(params: GetDeviceLocationParams): GeoLocation?
}
