/*
 * Builds one sensor store and one local store; chooseStore returns the local one only when
 * fetchCurrent is false and a location is cached.
 */
package com.welbeto.data.location4

class LocationStoreSelector(
    sensor: SensorLocationSource,
    local: LocalLocationSource,
) {
    private val localSource = local
    val sensorStore: LocationStore = SensorLocationStore(sensor)
    val localStore: LocationStore = LocalLocationStore(local)

    fun chooseStore(fetchCurrent: Boolean) : LocationStore =
        if (!fetchCurrent && localSource.isLocationCached()) localStore else sensorStore
}
