/*
 * Contract for reading location from device hardware: reports which providers and the location
 * service are on, reads a location or a current fix, and checks or requests permission.
 */
package com.welbeto.data.location4

import com.welbeto.domain.data.GeoLocation
import com.welbeto.domain.data.params.GetDeviceLocationParams

interface SensorLocationSource {
    suspend fun isNetworkEnabled(): Boolean
    suspend fun isGpsEnabled(): Boolean
    suspend fun isPassiveEnabled(): Boolean
    suspend fun isLocationServiceEnabled(): Boolean
    suspend fun getLocation(params: GetDeviceLocationParams): GeoLocation?
    suspend fun getCurrentLocation(params: GetDeviceLocationParams): GeoLocation?
    suspend fun requestLocationPermission(): Boolean
    suspend fun hasLocationPermission(): Boolean
}
