/*
 * Generic base for collection events whose properties contain only collectionId; subclasses give
 * the event type and may add keys.
 */
package com.welbeto.data.analytics

import com.welbeto.common.bus.events.CollectionAnalyticsEvent

open class CollectionEvent<T: CollectionAnalyticsEvent>(
    val event: T,
    eventType: EventType,
): AnalyticsEvent2(eventType) {
    override fun buildProperties(): MutableMap<String, Any> {
        val props = mutableMapOf<String, Any>(
            "collectionId" to event.collectionId
        )

        return props
    }
}
