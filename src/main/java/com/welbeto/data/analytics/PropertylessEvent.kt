/*
 * Event of any given type whose payload omits the properties key entirely.
 */
package com.welbeto.data.analytics

class PropertylessEvent(eventType: EventType): AnalyticsEvent2(eventType) {
    override fun buildProperties(): MutableMap<String, Any> {
        return mutableMapOf()
    }

    override val hasProperties: Boolean
        get() = false
}
