/*
 * Keeps one device location in memory and treats it as cached only while it is younger than
 * fifteen minutes, judged by the location's own timestamp. isLocationCached drops a stale entry as
 * a side effect. readLocation returns whatever is stored without checking its age.
 */
package com.welbeto.data.locationcache2

import com.welbeto.data.location4.LocalLocationSource
import com.welbeto.domain.data.Date
import com.welbeto.domain.data.GeoLocation
import com.welbeto.domain.data.params.GetDeviceLocationParams

internal class DeviceLocationCache : LocalLocationSource {

    companion object {
        const val MAX_AGE_MS = 1000 * 60 * 15 // 15 minutes
    }

    private var cachedLocation: GeoLocation? = null

    override fun isLocationCached(): Boolean {
        val current = cachedLocation?.let {
            // Example: a location stamped 10 minutes ago is 600000 ms old, under 900000, so it is
            // kept. At 20 minutes it is cleared.
            val cacheAge = Date().time - it.timestamp
            if (cacheAge < MAX_AGE_MS) {
                it
            } else {
                null
            }
        }

        if (current == null) {
            cachedLocation = null
            return false
        }

        return true
    }

    override fun readLocation(params: GetDeviceLocationParams): GeoLocation? {
        return cachedLocation
    }

    override fun writeLocation(location: GeoLocation) {
        cachedLocation = location
    }
}
