/*
 * Fired on offer redemption; a non-null locationId becomes a one-element locationIds array, and
 * null stays null.
 */
package com.welbeto.common.bus.events

class OfferRedeemedAnalyticsEvent(
    offerId: String,
    businessId: String,
    locationId: String? = null,
    val action: String
) : OfferAnalyticsEvent(offerId, businessId, locationId?.let { arrayOf(it) })
