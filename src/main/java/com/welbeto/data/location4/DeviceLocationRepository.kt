package com.welbeto.data.location4

import com.welbeto.data.location.DeviceLocationProvider
import com.welbeto.domain.data.GeoLocation
import com.welbeto.domain.data.params.GetDeviceLocationParams

class DeviceLocationRepository(
    private val stores: LocationStoreSelector,
) : DeviceLocationProvider {

    /**
     * Get the cached location if the local source has one, or the device location from the sensors
     * Will also cache the location if it was pulled from sensors
     */
    override suspend fun getDeviceLocation(params: GetDeviceLocationParams): GeoLocation? {
        // The local store can be chosen when a location is cached, so the result may be an older
        // reading.
        val store = stores.chooseStore(false)
        val location = store.getLocation(params)

        // Only sensor readings are written back, and through localStore, since saving on the
        // sensor store fails.
        if (store is SensorLocationStore && location != null) {
            stores.localStore.saveLocation(location)
        }

        return location
    }

    /**
     * Will always return a location from the sensors, even if they have a cached one
     * Will also cache the returned location
     */
    override suspend fun getCachedDeviceLocation(params: GetDeviceLocationParams): GeoLocation? {
        // chooseStore(true) always returns the sensor store, so getCurrentLocation never reaches
        // the local store, whose version fails.
        val store = stores.chooseStore(true)
        val location = store.getCurrentLocation(params)

        if (location != null && store is SensorLocationStore) {
            stores.localStore.saveLocation(location)
        }

        return location
    }

    /**
     * Return true if the sensor store has location permission
     */
    override suspend fun isLocationEnabled(): Boolean {
        // Asked of the sensor store directly, because the local store's hasPermission fails.
        return stores.sensorStore.hasPermission()
    }
}
