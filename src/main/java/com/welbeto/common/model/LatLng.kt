/*
 * Serializable coordinate pair; LocationUtil treats both values as degrees.
 */
package com.welbeto.common.model

import kotlinx.serialization.Serializable

@Serializable
data class LatLng(
    val latitude : Double,
    val longitude : Double
)
