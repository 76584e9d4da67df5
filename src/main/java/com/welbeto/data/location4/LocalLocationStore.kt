/*
 * Wraps a LocalLocationSource as a LocationStore, so the cached location is read and saved through
 * the same interface used for sensor readings.
 */
package com.welbeto.data.location4

import com.welbeto.data.util.fail
import com.welbeto.domain.data.GeoLocation
import com.welbeto.domain.data.params.GetDeviceLocationParams

class LocalLocationStore(
    private val source: LocalLocationSource,
) : LocationStore {
    override suspend fun getLocation(params: GetDeviceLocationParams): GeoLocation? {
        return source.readLocation(params)
    }

    /**
     * This block compiles only if fail never returns normally, so any call aborts here; live reads
     * and permission checks must go to a sensor store.
     */
    override suspend fun getCurrentLocation(params: GetDeviceLocationParams): GeoLocation? {
        fail("Cannot get the current device location on a local store")
    }

    override suspend fun hasPermission() : Boolean {
        fail("Cannot check for location permissions on a local store")
    }

    override fun saveLocation(geoLocation: GeoLocation) {
        source.writeLocation(geoLocation)
    }

}
