/*
 * Generic base for offer events: properties carry offerId and businessId, plus locationIds when
 * present; subclasses such as the shared-offer event extend this map.
 */
package com.welbeto.data.analytics

import com.welbeto.common.bus.events.OfferAnalyticsEvent

open class OfferEvent<T: OfferAnalyticsEvent>(
    val event: T,
    eventType: EventType
): AnalyticsEvent2(eventType) {
    override fun buildProperties(): MutableMap<String, Any> {
        val props = mutableMapOf<String, Any>(
            "offerId" to event.offerId,
            "businessId" to event.businessId
        )

        event.locationIds?.let { props["locationIds"] = it }

        return props
    }
}
