/*
 * Wraps a SensorLocationSource as a LocationStore by passing location reads and the permission
 * check straight to the source. Saving goes through fail, which must not return normally, so
 * readings have to be kept in a local store instead.
 */
package com.welbeto.data.location4

import com.welbeto.data.util.fail
import com.welbeto.domain.data.GeoLocation
import com.welbeto.domain.data.params.GetDeviceLocationParams

class SensorLocationStore(
    private val sensorSource: SensorLocationSource,
) : LocationStore {
    override suspend fun getLocation(params: GetDeviceLocationParams): GeoLocation? {
        return sensorSource.getLocation(params)
    }

    override suspend fun getCurrentLocation(params: GetDeviceLocationParams): GeoLocation? {
        return sensorSource.getCurrentLocation(params)
    }

    override suspend fun hasPermission() : Boolean {
        return sensorSource.hasLocationPermission()
    }

    override fun saveLocation(geoLocation: GeoLocation) {
        fail("Cannot save on a sensor store")
    }

}
