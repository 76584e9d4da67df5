/*
 * Session error event that is not session tracked and sends no properties key; instead the error
 * message goes at the payload's top level, next to event and any session id.
 */
package com.welbeto.data.analytics

import com.welbeto.common.bus.events.SessionErrorAnalyticsEvent

class SessionErrorEvent(private val event: SessionErrorAnalyticsEvent): AnalyticsEvent2(EventType.SessionError) {
    override val isSessionTracked: Boolean
        get() = false
    override val hasProperties: Boolean
        get() = false
    override fun buildProperties(): MutableMap<String, Any> {
        return mutableMapOf()
    }

    override fun buildPayload(): MutableMap<String, Any> {
        val payload = super.buildPayload().toMutableMap()
        payload["message"] = event.message
        return payload
    }
}
