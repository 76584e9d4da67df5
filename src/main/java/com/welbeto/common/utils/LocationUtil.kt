package com.welbeto.common.utils

import com.welbeto.common.model.LatLng
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

/**
 * Mean Earth radius in meters; distance divided by it gives the angle in radians.
 */
private const val EARTH_RADIUS = 6371009.0

@Suppress("NAME_SHADOWING")
private fun LatLng.computeOffset(distance: Double, heading: Double): LatLng {
    val distance = distance / EARTH_RADIUS
    val heading = toRadians(heading)
    val fromLatitude = toRadians(latitude)
    val fromLongitude = toRadians(longitude)
    val cosDistance = cos(distance)
    val sinDistance = sin(distance)
    val sinFromLatitude = sin(fromLatitude)
    val cosFromLatitude = cos(fromLatitude)
    // Heading 0 means north and 90 east, measured clockwise in degrees.
    val sinLatitude = cosDistance * sinFromLatitude + sinDistance * cosFromLatitude * cos(heading)
    val dLongitude = atan2(
        sinDistance * cosFromLatitude * sin(heading),
        cosDistance - sinFromLatitude * sinLatitude,
    )
    // Longitude is not wrapped, so results can fall outside -180..180.
    return LatLng(
        latitude = toDegrees(asin(sinLatitude)),
        longitude = toDegrees(fromLongitude + dLongitude),
    )
}

/**
 * Returns the bounds that form a square around this location with
 * [radius] given in meters representing the distanced from the perimeter
 * to the center of this location.
 */
fun LatLng.toSquareWithRadius(radius: Double): LatLngSquareBounds {
    val diameter = radius * 2
    // Compute NW, NE, SE, SW corners of bound.
    val northWest = computeOffset(radius, 270.0).computeOffset(radius, 0.0)
    // Each side spans the diameter, e.g. radius 500 gives 1000 m sides.
    val northEast = northWest.computeOffset(diameter, 90.0)
    val southEast = northEast.computeOffset(diameter, 180.0)
    val southWest = southEast.computeOffset(diameter, 270.0)
    return LatLngSquareBounds(northWest, northEast, southWest, southEast)
}
