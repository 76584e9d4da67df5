package com.welbeto.domain.data.params

/**
 * Holds three device-location flags, each with a default value.
 */
data class GetDeviceLocationParams(
    val errorAsNull: Boolean = true,

    val requirePreciseLocation: Boolean = false,

    val validateLocationPermissions: Boolean = true,
)
