/*
 * Collections-listed event: properties hold the tag only when present, otherwise an empty map
 * still sent under properties.
 */
package com.welbeto.data.analytics

import com.welbeto.common.bus.events.CollectionsListedAnalyticsEvent

class CollectionsListedEvent(val event: CollectionsListedAnalyticsEvent)
    : AnalyticsEvent2(EventType.CollectionsListed) {
    override fun buildProperties(): MutableMap<String, Any> {
        val props = mutableMapOf<String, Any>()
        event.tag?.let { props["tag"] = it }
        return props
    }
}
