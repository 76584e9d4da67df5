/*
 * Wraps a Location for list display, copying its fields once at construction.
 */
package com.welbeto.ui.data.viewmodel

import com.google.android.gms.maps.model.LatLng
import com.welbeto.domain.data.Address
import com.welbeto.domain.data.Location
import com.welbeto.ui.data.LMGListItem
import com.welbeto.ui.util.addressCenterLatLng

data class LocationListItem(val location: Location) : LMGListItem {
    override val id: String = location.id
    val name: String? = location.name
    val address: Address? = location.address
    /**
     * Phone and website fall back to the business's values when the location's own values are
     * null.
     */
    val phone: String? = location.phone ?: location.business?.phone
    val website: String? = location.url ?: location.business?.url
    /**
     * This is computed eagerly, so building an item always calls addressCenterLatLng.
     */
    val latLng: LatLng = location.addressCenterLatLng()
    val distance: Double? = location.distance
}
