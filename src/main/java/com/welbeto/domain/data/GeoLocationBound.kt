/*
 * Pairs two locations as north-east and south-west corners of a box.
 */
package com.welbeto.domain.data

data class GeoLocationBound(val northEast: GeoLocation, val southWest: GeoLocation)
