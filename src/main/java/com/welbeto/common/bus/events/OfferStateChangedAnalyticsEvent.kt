/*
 * Records a move from previousState to currentState; locationId becomes a one-element array, or
 * null when it is absent.
 */
package com.welbeto.common.bus.events

class OfferStateChangedAnalyticsEvent(
    offerId: String,
    locationId: String?,
    currentState: String,
    val previousState: String
) : OfferRedemptionAnalyticEvent(offerId, locationId?.let { arrayOf(it) }, currentState)
