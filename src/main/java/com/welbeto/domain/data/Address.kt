package com.welbeto.domain.data

/**
 * Postal address with a geographic center, where city, country, state and center are always
 * required.
 */
data class Address(
    val id: String,
    val suite: String?,
    val houseNumber: String?,
    val street: String?,
    val city: String,
    val country: String,
    val postCode: String?,
    val state: String,
    val center: GeoLocation,
    val shortName: String?,
    val timezone: String?
)
