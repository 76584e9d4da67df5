/*
 * Generic base for offer redemption events: properties carry offerId and currentState, with
 * locationIds added only when present; the state-change error event builds on this.
 */
package com.welbeto.data.analytics

import com.welbeto.common.bus.events.OfferRedemptionAnalyticEvent

open class OfferRedemptionEvent<T: OfferRedemptionAnalyticEvent>(
    val event: T,
    eventType: EventType
) : AnalyticsEvent2(eventType) {
    override fun buildProperties(): MutableMap<String, Any> {
        val props = mutableMapOf<String, Any>(
            "offerId" to event.offerId,
            "currentState" to event.currentState
        )
        event.locationIds?.let { props["locationIds"] = it }
        return props
    }
}
