/*
 * Passes each fused-location result's last location into a coroutine Channel without suspending,
 * and ignores availability changes.
 */
package com.welbeto.data.location6

import android.location.Location
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import kotlinx.coroutines.channels.Channel

internal class LocationChannelCallback(
    private val channel: Channel<Location>
) : LocationCallback() {

    override fun onLocationAvailability(availability: LocationAvailability?) { }

    override fun onLocationResult(result: LocationResult) {
        channel.offer(result.lastLocation)
    }
}
