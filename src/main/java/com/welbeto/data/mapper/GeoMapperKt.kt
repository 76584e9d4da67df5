/*
 * Converts points to and from [longitude, latitude] lists.
 */
package com.welbeto.data.mapper

import com.welbeto.common.model.LatLng
import com.welbeto.domain.data.GeoLocation

// Coordinates are ordered [longitude, latitude].
fun LatLng.toCoordinates(): List<Double> {
    return listOf(longitude, latitude)
}

/**
 * Index 1 is passed first and index 0 second, which undoes the list order; a missing entry becomes
 * 0.0.
 */
fun List<Double>.toGeoLocation(): GeoLocation {
    return GeoLocation(
        getOrElse(1) { 0.0 },
        getOrElse(0) { 0.0 },
        0.0,
        0L
    )
}
