/*
 * Runs an init block on a new AddressBuilder to create an Address, and formats an Address as a
 * single line.
 */
package com.welbeto.data.builders

import com.welbeto.domain.data.Address

/**
 * Joins house number and street, then city and state, separated by commas.
 */
fun Address.formatAddress() = "$houseNumber $street, $city, $state"

fun createAddress(
    init: AddressBuilder.() -> Unit
): Address {
    return AddressBuilder().apply(init).build()
}
