/*
 * Sealed base for offer state-transition events, carrying the offer's current state as a string.
 */
package com.welbeto.common.bus.events

sealed class OfferRedemptionAnalyticEvent(
    val offerId: String, val locationIds: Array<String>?, val currentState: String
) : AnalyticsEvent()
