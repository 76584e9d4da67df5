package com.welbeto.listener

/**
 * A listener for handling location-related events within the application.
 */
interface ClientLocationListener {

    /**
     * Called when the application needs the user to grant location permissions.
     */
    fun requestLocationPermissions()

    /**
     *  Called when precise location is not turned on.
     *
     * Client Application should handle enable precise location.
     */
    fun enablePreciseLocation()
}
