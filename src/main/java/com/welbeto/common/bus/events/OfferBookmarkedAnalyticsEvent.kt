/*
 * Fired when an offer is bookmarked; locationIds defaults to null, so callers may omit it.
 */
package com.welbeto.common.bus.events

class OfferBookmarkedAnalyticsEvent(
    offerId: String,
    businessId: String,
    locationIds: Array<String>? = null
) : OfferAnalyticsEvent(offerId, businessId, locationIds)
