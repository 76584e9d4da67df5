/*
 * DSL builder that holds address fields, each with a default, and turns them into an Address.
 * createAddress and LocationBuilder.buildAddress both create one, run the caller's block on it and
 * call build.
 */
package com.welbeto.data.builders

import com.welbeto.domain.data.Address
import com.welbeto.domain.data.Date
import com.welbeto.domain.data.GeoLocation

@DslBuilder
class AddressBuilder internal constructor() {
    /**
     * Default id is the string form of Date().time, read when the builder is created, so builders
     * created at the same Date().time value share an id.
     */
    var id: String = "${Date().time}"
    var name: String? = null
    var houseNumber: String = ""
    var street: String = ""
    var city: String = ""
    var region: String = ""
    var country: String = ""
    var postalCode: String = ""
    /**
     * Default location is a fixed coordinate with zero accuracy and timestamp 0.
     */
    var location: GeoLocation = GeoLocation(
        latitude = 49.89188365,
        longitude = -119.492190689,
        accuracy = 0.0,
        timestamp = 0
    )
    var timeZone: String = "America/Vancouver"

    internal fun build(): Address {
        // formattedAddress cannot be set on the builder and is derived here: houseNumber "12",
        // street "Main St" and city "Town" give "12 Main St, Town", and all-empty defaults give "
        // , ".
        return Address(
            id = id,
            name = name,
            houseNumber = houseNumber,
            street = street,
            city = city,
            country = country,
            location = location,
            postalCode = postalCode,
            region = region,
            formattedAddress = "$houseNumber $street, $city",
            timeZone = timeZone,
        )
    }
}
