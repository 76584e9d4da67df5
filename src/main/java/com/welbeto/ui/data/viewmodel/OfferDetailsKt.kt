/*
 * For an empty list, idsArray returns null rather than an empty array. Two items give their two
 * ids in list order.
 */
package com.welbeto.ui.data.viewmodel

import com.welbeto.domain.data.Location
import com.welbeto.domain.data.Offer

internal fun List<LocationListItem>.idsArray(): Array<String>? {
    return if (isEmpty()) null else Array(size) { idx -> this[idx].id }
}

internal fun Offer.toOfferDetails(viewingLocation: Location?): FullOfferDetails {
    return FullOfferDetails(
        offer = this,
        location = viewingLocation
    )
}
