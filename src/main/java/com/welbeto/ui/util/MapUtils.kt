/*
 * Converts between the Google Maps, Android and common LatLng types and builds simple areas from
 * them. A point at exactly (0,0) counts as unset: hasInvalidCorner flags bounds where any of the
 * four corners sits there. boundsCorners returns a closed ring of five points whose first and last
 * are equal, and boundsAround mirrors a point through a centre to get bounds symmetric about it.
 */
package com.welbeto.ui.util

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.welbeto.common.utils.toSquareWithRadius
import com.welbeto.domain.data.GeoLocation
import com.welbeto.common.model.LatLng as CommonLatLng

fun GeoLocation.toLatLng() = LatLng(lat, long)

fun LatLng.isNotOrigin() = latitude != 0.0 || longitude != 0.0

fun LatLng.toCommonLatLng() = com.welbeto.common.model.LatLng(latitude, longitude)

fun CommonLatLng.squareAreaAround(radius: Double): List<CommonLatLng> = toSquareWithRadius(radius).toContextGeoArea().toList()

/**
 * The test uses the smallest box that holds every area point, so points inside that box but
 * outside a non-rectangular area still count as inside.
 */
fun CommonLatLng.isInArea(area: List<CommonLatLng>) =
    LatLngBounds.Builder().apply { area.forEach { include(it.toGoogleLatLng()) } }.build().contains(toGoogleLatLng())

/**
 * The provider string is only a label; latitude and longitude are the only fields set.
 */
fun LatLng.toLocation() = Location("Conversion").apply {
    latitude = this@toLocation.latitude
    longitude = this@toLocation.longitude
}

fun Location.toLatLng() = LatLng(latitude, longitude)

fun LatLngBounds.hasInvalidCorner() =
    !(northeast.isNotOrigin() && southwest.isNotOrigin() && LatLng(northeast.latitude, southwest.longitude).isNotOrigin() && LatLng(southwest.latitude, northeast.longitude).isNotOrigin())

fun LatLngBounds.boundsCorners(): List<CommonLatLng> {
    val nw = northeast.toCommonLatLng()
    val se = southwest.toCommonLatLng()
    val ne = CommonLatLng(nw.latitude, se.longitude)
    val sw = CommonLatLng(se.latitude, nw.longitude)
    return ne.let { listOf(it, se, sw, nw, it) }
}

fun boundsAround(center: LatLng, include: LatLng): LatLngBounds {
    val bounds = with(LatLngBounds.builder()) {
        // Mirrors include through center, so center (10,20) with include (12,23) gives (8,17) and
        // center ends up in the middle of the box.
        val southwest = LatLng(center.latitude * 2 - include.latitude, center.longitude * 2 - include.longitude)
        include(include)
        include(southwest)

        build()
    }
    return bounds
}
