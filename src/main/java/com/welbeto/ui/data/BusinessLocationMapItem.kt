/*
 * Adapts a Location plus an optional Business into a map pin; without a business the snippet and
 * icon are null.
 */
package com.welbeto.ui.data

import com.welbeto.domain.data.Business
import com.welbeto.domain.data.Location
import com.welbeto.ui.common.map.pins.PinItem
import com.welbeto.ui.util.toLatLng

data class BusinessLocationMapItem(
    val location: Location,
    val business: Business?
) : PinItem {
    /**
     * Computed once at construction, unlike the getters below.
     */
    override val position = location.address.center.toLatLng()
    override val title: String?
        get() = location.name
    override val snippet: String?
        get() = business?.shortName
    override val iconUrl: String?
        get() = business?.categories?.firstOrNull()?.icon
}
