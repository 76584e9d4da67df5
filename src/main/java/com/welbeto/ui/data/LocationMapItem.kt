package com.welbeto.ui.data

import com.google.maps.android.clustering.ClusterItem
import com.welbeto.domain.data.Location
import com.welbeto.ui.common.map.pins.PinItem
import com.welbeto.ui.util.formatFullAddress
import com.welbeto.ui.util.toLatLng

/**
 * Every field is computed once at construction. Title and icon are null when the location has no
 * business.
 */
// ClusterItem's getPosition(), getTitle() and getSnippet() are implemented by the getters of
// PinItem's properties, which Kotlin does not match to Java getters.
@Suppress("ABSTRACT_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")
data class LocationMapItem(val location: Location) : ClusterItem, PinItem {
    override val position = location.address.center.toLatLng()
    override val snippet: String? = location.address.formatFullAddress()
    override val title: String? = location.business?.shortName
    override val iconUrl: String? = location.business?.categories?.firstOrNull()?.icon
}
