/*
 * Base for analytics events: subclasses supply properties, and buildPayload wraps them with the
 * event type's event value and an optional session id into the map that AnalyticsTracker sends
 * under eventName's schema.
 */
package com.welbeto.data.analytics

sealed class AnalyticsEvent2(val eventType: EventType) {
    val eventName: String
        get() = eventType.schemaUri

    open val isSessionTracked: Boolean
        get() = true
    open val hasProperties: Boolean
        get() = true
    abstract fun buildProperties(): MutableMap<String, Any>
    private var sessionId: String? = null

    /**
     * Mutates and returns this same instance, so the id is included only if set before
     * buildPayload runs.
     */
    fun withSessionId(sessionId: String): AnalyticsEvent2 {
        this.sessionId = sessionId
        return this
    }

    internal open fun buildPayload(): MutableMap<String, Any> {
        return mutableMapOf<String, Any>().also {
            if (hasProperties) it["properties"] = buildProperties()
            it["event"] = eventType.event

            sessionId?.let { id -> it["session"] = mapOf("id" to id) }
        }
    }
}
