/*
 * Offer state-change error event: adds error and transition to the redemption properties and also
 * places the message in the payload.
 */
package com.welbeto.data.analytics

import com.welbeto.common.bus.events.OfferStateChangeErrorAnalyticsEvent

class OfferStateChangeErrorEvent(event: OfferStateChangeErrorAnalyticsEvent): OfferRedemptionEvent<OfferStateChangeErrorAnalyticsEvent>(event, EventType.OfferStateChangeError) {
    override fun buildProperties(): MutableMap<String, Any> {
        val props = super.buildProperties()
        props["error"] = event.error
        props["transition"] = event.transition
        event.locationIds?.let { props["locationIds"] = it }
        return props
    }

    override fun buildPayload(): MutableMap<String, Any> {
        val payload = super.buildPayload().toMutableMap()
        // The message sits at the payload's top level, beside event and properties, not inside
        // properties.
        payload["message"] = event.message
        return payload
    }
}
