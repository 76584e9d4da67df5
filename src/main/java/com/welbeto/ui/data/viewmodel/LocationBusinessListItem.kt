/*
 * Adapts a Location into a PunchCardListItem row. The headline is the formatted full address, or
 * null when there is no address. The subheadline is the distance text from LocationUtils.
 */
package com.welbeto.ui.data.viewmodel

import com.welbeto.domain.data.Flag
import com.welbeto.domain.data.Location
import com.welbeto.ui.base.item.PunchCardListItem
import com.welbeto.ui.databinding.BindingString
import com.welbeto.ui.databinding.TextBindingString
import com.welbeto.ui.util.LocationUtils
import com.welbeto.ui.util.formatFullAddress

data class LocationBusinessListItem(val location: Location) : PunchCardListItem {
    override val id: String = location.id
    override val listItemHeadline: String? = location.address?.formatFullAddress()
    override val listItemSubheadline: TextBindingString =
        TextBindingString(LocationUtils.formatDistance(location))
    /**
     * These mutable fields start as null, and nothing in this class sets them.
     */
    override var listItemSecondaryInfo: BindingString? = null
    override var listItemMeta: String? = null
    override var listItemImage: String? = null

    // Unused for this Business but necessary for other Businesses
    override var flag: Flag? = null
}
