/*
 * Generic base for business events: properties always hold businessId, plus locationIds when the
 * event has them, and subclasses add keys to this map.
 */
package com.welbeto.data.analytics

import com.welbeto.common.bus.events.BusinessAnalyticsEvent

open class BusinessEvent<T: BusinessAnalyticsEvent>(
    val event: T,
    eventType: EventType
) : AnalyticsEvent2(eventType) {
    override fun buildProperties(): MutableMap<String, Any> {
        val props = mutableMapOf<String, Any>(
            "businessId" to event.businessId
        )
        event.locationIds?.let { props["locationIds"] = it }
        return props
    }
}
