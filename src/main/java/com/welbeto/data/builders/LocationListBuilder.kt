/*
 * Collects locations in insertion order, keeping duplicates, from prebuilt instances or inline
 * LocationBuilder blocks.
 */
package com.welbeto.data.builders

import com.welbeto.domain.data.Location

@DslBuilder
class LocationListBuilder internal constructor() {
    internal val locations = mutableListOf<Location>()

    fun Location.addLocation() {
        locations.add(this)
    }

    fun addLocation(id: String, init: LocationBuilder.() -> Unit) {
        locations.add(LocationBuilder(id).apply(init).build())
    }
}
