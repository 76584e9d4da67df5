/*
 * Creates a GeoLocation from a latitude and longitude by running an init block on a
 * GeoLocationBuilder.
 */
package com.welbeto.data.builders

import com.welbeto.domain.data.GeoLocation

fun createGeoLocation(
    lat: Double,
    lng: Double,
    init: GeoLocationBuilder.() -> Unit
): GeoLocation {
    return GeoLocationBuilder(lat, lng).apply(init).build()
}
