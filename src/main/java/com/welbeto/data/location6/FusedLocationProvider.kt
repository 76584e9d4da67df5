/*
 * Supplies device locations through the Google Play fused location client and maps them to
 * GeoLocation values. Each location call first runs ensureLocationAccess, which checks permission
 * and then that a network or GPS provider is on, throwing a distinct exception for each. A current
 * fix comes from a one-off update request that is served on its own HandlerThread and taken from a
 * channel within 15 seconds. The last known fix is read from the client and, when absent, replaced
 * by a current balanced-priority fix. Failures while reading the last known fix are posted to the
 * event bus before being thrown.
 */
package com.welbeto.data.location6

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.HandlerThread
import android.os.Looper
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Tasks
import com.welbeto.common.bus.ErrorEvent
import com.welbeto.common.bus.LogEvent
import com.welbeto.common.bus.post
import com.welbeto.common.exceptions.LocationFailed
import com.welbeto.common.exceptions.LocationRestricted
import com.welbeto.common.exceptions.LocationServicesDisabled
import com.welbeto.common.exceptions.LocationTimeout
import com.welbeto.domain.data.GeoLocation
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.channels.Channel

class FusedLocationProvider(val context: Context) : LocationProvider() {
    private val fusedClient: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)
    /**
     * Used by startLocationUpdates and by the settings check in init; intervals are in
     * milliseconds.
     */
    private val balancedRequest = LocationRequest.create()
                                                .apply {
                                                    setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
                                                    setFastestInterval(15000)
                                                    setInterval(10000)
                                                }

    /**
     * Only its intervals are read, by requestSingleLocation, which builds a fresh request on each
     * call.
     */
    private val updateRequest = LocationRequest.create()
                                               .apply {
                                                    setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
                                                    setFastestInterval(15000)
                                                    setInterval(15000)
                                                }

    @SuppressLint("MissingPermission")
    override suspend fun getCurrentLocation(preciseRequestLocation: Boolean): GeoLocation {
        ensureLocationAccess()
        val result = requestSingleLocation(preciseRequestLocation)

        return LocationMapper.fromLocation(result)
    }

    @SuppressLint("MissingPermission")
    override suspend fun getLastKnownLocation(): GeoLocation? {
        ensureLocationAccess()
        // fromTask blocks this thread until the task finishes, and a failed task comes back in
        // error instead of being thrown.
        val task = fusedClient.lastLocation
        val result = LocationMapper.fromTask(task)
        val error = result.error

        if (error != null) {
            post(ErrorEvent(TAG, "An error occurred getting the last known location", error))
            throw LocationFailed(error.message, error)
        }

        val location = result.result

        if (location != null) {
            return LocationMapper.fromLocation(location)
        }

        // With no cached fix, this falls back to a fresh balanced-priority fix, which runs the
        // access checks again and may end in LocationTimeout.
        return getCurrentLocation(false)
    }

    override suspend fun isLocationServicesEnabled(): Boolean {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    override suspend fun isGpsEnabled(): Boolean {
        return false
    }

    override suspend fun hasPreciseLocationPermission(): Boolean {
        return true
    }

    /**
     * Conflated, so only the newest update is held; this one callback is shared by every
     * startLocationUpdates call.
     */
    private val balancedUpdates = LocationChannelCallback(Channel(Channel.CONFLATED))

    @SuppressLint("MissingPermission")
    override suspend fun startLocationUpdates(): Boolean {
        // Only whether the request is accepted counts, so its updates are stopped at once.
        return runCatching { Tasks.await(fusedClient.requestLocationUpdates(balancedRequest, balancedUpdates, Looper.getMainLooper())) }.isSuccess
            .also { fusedClient.removeLocationUpdates(balancedUpdates) }
    }

    @SuppressLint("MissingPermission")
    private suspend fun requestSingleLocation(preciseRequestLocation: Boolean): Location {
        // Each call gets its own request with updateRequest's intervals, so the priority set here
        // applies to this call only.
        val request = LocationRequest.create()
                                     .apply {
                                         setFastestInterval(updateRequest.fastestInterval)
                                         setInterval(updateRequest.interval)
                                     }
        if (preciseRequestLocation) {
            request.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        } else {
            request.priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
        }

        // Callbacks for this request run on this thread's looper, and the thread is quit at the
        // end of the call.
        val locationHandler = HandlerThread("LocationRequests")
        locationHandler.start()
        // Capacity 1 holds the first fix until receive takes it.
        val channel = Channel<Location>(1)
        val callback = LocationChannelCallback(channel)

        fusedClient.requestLocationUpdates(
            request,
            callback,
            locationHandler.looper
        )

        // Waits up to 15000 ms for the first fix. On timeout the block yields null, which becomes
        // LocationTimeout below.
        val location = withTimeoutOrNull(15000) {
            channel.receive()
        }

        // Stop updates and release the thread also when no fix arrived in time
        fusedClient.removeLocationUpdates(callback)
        channel.cancel()

        locationHandler.quitSafely()

        return location ?: throw LocationTimeout()
    }

    /**
     * Order matters: missing permission is reported as LocationRestricted before the provider
     * check can report LocationServicesDisabled.
     */
    private suspend fun ensureLocationAccess() {
        if (!requestLocationPermission()) {
            post(LogEvent(TAG, "Tried to get the LastKnownLocation but location permissions have not been granted.", LogEvent.LogLevel.Warning))
            throw LocationRestricted()
        }

        if (!checkLocationPermission()) {
            post(LogEvent(TAG, "Tried to get the LastKnownLocation but the device location is not available", LogEvent.LogLevel.Info))
            throw LocationServicesDisabled()
        }
    }

    override suspend fun checkLocationPermission(): Boolean {
        // A missing service, or one that is not a LocationManager, counts as disabled; otherwise
        // either the network or the GPS provider being on is enough.
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
        return locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) || locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    override suspend fun requestLocationPermission(): Boolean {
        // Either the coarse or the fine permission is enough to pass.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
               ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    companion object {
        private const val TAG = "FusedLocationClient"
    }

    /**
     * On construction this asks the settings client to check device settings against
     * balancedRequest; the returned task is not awaited.
     */
    init {
        val builder = LocationSettingsRequest.Builder()
                                             .addLocationRequest(balancedRequest)
        val client: SettingsClient = LocationServices.getSettingsClient(context)
        client.checkLocationSettings(builder.build())
    }
}
