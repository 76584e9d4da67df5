/*
 * Creates a Location from an id by running an init block on a LocationBuilder.
 */
package com.welbeto.data.builders

import com.welbeto.domain.data.Location

fun createLocation(
    id: String,
    init: LocationBuilder.() -> Unit
): Location {
    return LocationBuilder(id).apply(init).build()
}
