/*
 * Holds a square's four corners and turns them into a closed ring.
 */
package com.welbeto.common.utils

import com.welbeto.common.model.LatLng

data class LatLngSquareBounds(
    val northWest: LatLng,
    val northEast: LatLng,
    val southWest: LatLng,
    val southEast: LatLng
) {
    /**
     * Goes NW, SW, SE, NE and back to NW, so the first and last points match.
     */
    fun toContextGeoArea(): Array<LatLng> = arrayOf(northWest, southWest, southEast, northEast, northWest)
}
