/*
 * Sealed base for offer analytics events, holding the offer, its business and optional location
 * IDs.
 */
package com.welbeto.common.bus.events

sealed class OfferAnalyticsEvent(
    val offerId: String,
    val businessId: String,
    val locationIds: Array<String>?
) : AnalyticsEvent()
