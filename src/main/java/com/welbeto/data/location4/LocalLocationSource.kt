/*
 * Contract for a locally held device location: whether one is cached, and reading and writing it.
 */
package com.welbeto.data.location4

import com.welbeto.domain.data.GeoLocation
import com.welbeto.domain.data.params.GetDeviceLocationParams

interface LocalLocationSource {
    fun isLocationCached(): Boolean
    fun readLocation(params: GetDeviceLocationParams): GeoLocation?
    fun writeLocation(location: GeoLocation)
}
