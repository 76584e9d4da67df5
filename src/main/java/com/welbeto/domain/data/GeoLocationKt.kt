/*
 * Converts a location to LatLng, or to a longitude-first array matching geoPoint.
 */
@file:JvmName("GeoLocationKt")

package com.welbeto.domain.data

import com.welbeto.common.model.LatLng

fun GeoLocation.toLatLng() = LatLng(this.lat, this.long)
fun GeoLocation.toLngLatArray(): Array<Double> = arrayOf(this.long, this.lat)
