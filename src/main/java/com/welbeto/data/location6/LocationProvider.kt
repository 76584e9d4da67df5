/*
 * Sets out the suspend operations a location source must provide: current or last known position,
 * permission checks and requests, service and GPS state, and starting updates.
 */
package com.welbeto.data.location6

import com.welbeto.domain.data.GeoLocation

abstract class LocationProvider {

    abstract suspend fun getCurrentLocation(requirePreciseLocation: Boolean): GeoLocation?

    abstract suspend fun getLastKnownLocation(): GeoLocation?

    abstract suspend fun hasPreciseLocationPermission(): Boolean

    abstract suspend fun checkLocationPermission(): Boolean

    abstract suspend fun requestLocationPermission(): Boolean

    abstract suspend fun isLocationServicesEnabled(): Boolean

    abstract suspend fun isGpsEnabled(): Boolean

    abstract suspend fun startLocationUpdates(): Boolean

    companion object {
        /**
         * 15000 ms is 15 seconds. The fallback timeout uses the same value.
         */
        const val timeoutMillis = 15000L
        const val fallbackTimeoutMillis = timeoutMillis
    }
}
