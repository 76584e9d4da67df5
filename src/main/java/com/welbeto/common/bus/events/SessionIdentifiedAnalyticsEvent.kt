package com.welbeto.common.bus.events

/**
 * Fires after a session is identified.
 */
class SessionIdentifiedAnalyticsEvent(val sessionId: String, val url: String, val sessionToken: String?) :
    AnalyticsEvent()
