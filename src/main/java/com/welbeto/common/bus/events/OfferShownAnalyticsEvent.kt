/*
 * Fired when an offer is shown, carrying the offer, business and location IDs.
 */
package com.welbeto.common.bus.events

class OfferShownAnalyticsEvent(offerId: String, businessId: String, locationIds: Array<String>?) :
    OfferAnalyticsEvent(offerId, businessId, locationIds)
