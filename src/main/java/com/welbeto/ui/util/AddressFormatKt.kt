/*
 * Builds display strings for addresses, with each format falling back to a shorter one when parts
 * are blank.
 */
package com.welbeto.ui.util

import com.welbeto.domain.data.Address
import com.welbeto.domain.data.Location

/**
 * A blank city gives just the state, for example "TX" instead of ", TX".
 */
fun Address.formatCityState() = if (city.isNotBlank()) "$city, $state" else state

fun Address.formatFullAddress(): String {
    val street = formatStreetLine()
    return if (street.isNotBlank()) "$street, ${formatCityState()}" else formatCityState()
}

fun Address.formatStreetLine(): String {
    return when {
        // The suite is shown only when house number and street are both present; suite "4B",
        // number "12" and street "Main St" give "4B 12 Main St".
        !suite.isNullOrBlank() && !houseNumber.isNullOrBlank() && !street.isNullOrBlank() ->
            "$suite $houseNumber $street"
        !houseNumber.isNullOrBlank() && !street.isNullOrBlank() -> "$houseNumber $street"
        !street.isNullOrBlank() -> street.toString()
        else -> ""
    }
}

fun Location.formatLocationAddress(): String {
    val distance = this.distance
    // Only a known distance below 25000.0 shows the full address; a null or larger distance shows
    // city and state only.
    return if (distance != null && distance < 25000.0) address.formatFullAddress() else address.formatCityState()
}
