package com.welbeto.common.bus.events

/**
 * Fires after an SDK session has been started.
 */
class SessionStartedAnalyticsEvent(val sessionId: String, val integrationKey: String, val url: String, val sessionToken: String?) :
    AnalyticsEvent()
