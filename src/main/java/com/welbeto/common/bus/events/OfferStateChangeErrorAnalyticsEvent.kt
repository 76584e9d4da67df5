/*
 * Records a failed transition out of currentState with its error and message; a non-null
 * locationId is wrapped as a one-element array.
 */
package com.welbeto.common.bus.events

class OfferStateChangeErrorAnalyticsEvent(
    offerId: String,
    locationId: String?,
    currentState: String,
    val transition: String,
    val error: String,
    val message: String
) : OfferRedemptionAnalyticEvent(offerId, locationId?.let { arrayOf(it) }, currentState)
