/*
 * DSL builder for a GeoLocation with fixed coordinates and an adjustable accuracy that defaults to
 * 0.0.
 */
package com.welbeto.data.builders

import com.welbeto.domain.data.Date
import com.welbeto.domain.data.GeoLocation

@DslBuilder
class GeoLocationBuilder(val latitude: Double, val longitude: Double) {
    var accuracy: Double = 0.0

    internal fun build(): GeoLocation {
        // The timestamp comes from a new Date when build runs, not when the builder is created.
        return GeoLocation(
            latitude = latitude,
            longitude = longitude,
            accuracy = accuracy,
            timestamp = Date().time,
        )
    }
}
