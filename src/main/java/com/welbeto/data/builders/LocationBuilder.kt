/*
 * DSL builder for a Location. It can build a nested Business and Address through its own builders,
 * or accept prebuilt ones assigned directly, and then produces the Location in build.
 */
package com.welbeto.data.builders

import com.welbeto.domain.data.Address
import com.welbeto.domain.data.Business
import com.welbeto.domain.data.Location

@DslBuilder
class LocationBuilder(val id: String) {
    var name: String? = null
    var phone: String? = null
    /**
     * Must be assigned, directly or through buildAddress, before build runs, otherwise reading it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var address: Address
    var description: String = ""
    var business: Business? = null
    var distance: Double? = null
    var hours: String = ""
    var attributes: Map<String, String>? = null

    /**
     * This id belongs to the nested business and is separate from the location's own id, and each
     * call replaces any earlier business.
     */
    fun buildBusiness(id: String, init: BusinessBuilder.() -> Unit) {
        business = BusinessBuilder(id).apply(init).build()
    }

    fun buildAddress(init: AddressBuilder.() -> Unit) {
        address = AddressBuilder().apply(init).build()
    }

    internal fun build(): Location {
        return Location(
            id = id,
            name = name,
            phone = phone,
            address = address,
            description = description,
            business = business,
            distance = distance,
            hours = hours,
            attributes = attributes,
        )
    }
}
