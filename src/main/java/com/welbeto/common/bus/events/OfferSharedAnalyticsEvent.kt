/*
 * Fired when an offer is shared, and also records the ShareMethod that was used.
 */
package com.welbeto.common.bus.events

class OfferSharedAnalyticsEvent(
    offerId: String,
    businessId: String,
    locationIds: Array<String>?,
    val shareMethod: ShareMethod
) : OfferAnalyticsEvent(offerId, businessId, locationIds)
