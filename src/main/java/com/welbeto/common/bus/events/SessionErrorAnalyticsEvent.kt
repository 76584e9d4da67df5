package com.welbeto.common.bus.events

/**
 * Fires when a session error is encountered.
 */
class SessionErrorAnalyticsEvent(val message: String) :
    AnalyticsEvent()
