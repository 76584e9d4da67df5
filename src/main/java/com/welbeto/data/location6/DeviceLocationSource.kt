/*
 * Adapts a LocationProvider to SensorLocationSource. Each override forwards to one client call.
 * The two location reads first pass through ensureAccess, which either returns true or throws.
 * After a read, postLocation logs the outcome on the event bus. For a non-null location it also
 * posts a DeviceLocationChangedEvent with coordinates, accuracy, timestamp and age.
 */
package com.welbeto.data.location6

import com.welbeto.common.bus.EventBus
import com.welbeto.common.bus.LogEvent
import com.welbeto.common.bus.events.DeviceLocationChangedEvent
import com.welbeto.common.exceptions.LocationDenied
import com.welbeto.common.exceptions.LocationDisabledByConfig
import com.welbeto.common.exceptions.LocationNotDetermined
import com.welbeto.common.exceptions.LocationRestricted
import com.welbeto.common.exceptions.LocationServicesDisabled
import com.welbeto.common.exceptions.PreciseLocationDisabled
import com.welbeto.data.location4.SensorLocationSource
import com.welbeto.domain.data.GeoLocation
import com.welbeto.domain.data.params.GetDeviceLocationParams

class DeviceLocationSource(
    private val client: LocationProvider,
    private val eventBus: EventBus
) : SensorLocationSource {

    /**
     * Each override forwards to one client call, not always the one sharing its name; ensureAccess
     * depends on these exact mappings.
     */
    override suspend fun isLocationServiceEnabled(): Boolean {
        return client.isGpsEnabled()
    }

    override suspend fun requestLocationPermission(): Boolean {
        return client.startLocationUpdates()
    }

    override suspend fun isGpsEnabled(): Boolean {
        return client.hasPreciseLocationPermission()
    }

    override suspend fun isNetworkEnabled(): Boolean {
        return client.checkLocationPermission()
    }

    override suspend fun isPassiveEnabled(): Boolean {
        return client.isLocationServicesEnabled()
    }

    override suspend fun hasLocationPermission(): Boolean {
        return client.requestLocationPermission()
    }

    /**
     * Runs the access checks in order and throws the matching exception for the first one
     * that fails; returns true when location may be read.
     */
    private suspend fun ensureAccess(params: GetDeviceLocationParams?): Boolean {
        // With null params, precise defaults to false and validate to true, so the permission
        // checks run but the precise check is skipped.
        val precise = params?.requirePreciseLocation ?: false
        val validate = params?.validateLocationPermissions ?: true
        // The checks run in this order, so the first failure decides the exception; a false
        // startLocationUpdates throws LocationDisabledByConfig before any permission is examined.
        if (!requestLocationPermission()) throw LocationDisabledByConfig()
        // When validate is true and client.isLocationServicesEnabled is false,
        // client.requestLocationPermission picks NotDetermined (false) or Restricted (true); both
        // client calls may run again on the next line.
        if (validate && !isPassiveEnabled() && !hasLocationPermission()) throw LocationNotDetermined()
        if (validate && !isPassiveEnabled() && hasLocationPermission()) throw LocationRestricted()
        if (isLocationServiceEnabled()) throw LocationDenied()
        // Runs only when precise was requested, checking client.hasPreciseLocationPermission.
        if (precise && !isGpsEnabled()) throw PreciseLocationDisabled()
        if (!isNetworkEnabled()) throw LocationServicesDisabled()
        return true
    }

    override suspend fun getCurrentLocation(params: GetDeviceLocationParams): GeoLocation? {
        return if (ensureAccess(params)) {
            val precise = params?.requirePreciseLocation ?: false
            val location = client.getCurrentLocation(precise)
            postLocation(location, true)
            location
        } else null
    }

    override suspend fun getLocation(params: GetDeviceLocationParams): GeoLocation? {
        return if (ensureAccess(params)) {
            // Reads the last known location, so requirePreciseLocation does not reach the client
            // here, though ensureAccess still checks it.
            val location = client.getLastKnownLocation()
            postLocation(location, false)
            location
        } else null
    }

    /**
     * isCurrent only selects the log wording; a null location posts a debug log and no change
     * event.
     */
    private fun postLocation(location: GeoLocation?, isCurrent: Boolean) {
        if (location == null) {
            eventBus.post(LogEvent("DeviceLocationSource", "Unable to get a device location", LogEvent.LogLevel.Debug))
        } else {
            eventBus.post(LogEvent(
                "DeviceLocationSource",
                "Device location was changed using ${if (isCurrent) "current" else "last known"}: $location",
                LogEvent.LogLevel.Debug))
            eventBus.post(DeviceLocationChangedEvent(
                location.lat,
                location.long,
                location.accuracy,
                location.timestamp,
                location.age))
        }
    }
}
