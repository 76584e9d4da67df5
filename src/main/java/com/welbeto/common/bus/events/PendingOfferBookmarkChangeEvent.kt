package com.welbeto.common.bus.events

/**
 * Fires when a pending change to an offer's bookmark state is made.
 */
class PendingOfferBookmarkChangeEvent(val isBookmarked: Boolean, offerId: String, businessId: String, locationIds: Array<String>? = null):
    OfferAnalyticsEvent(offerId, businessId, locationIds)
