package com.welbeto.common.bus.events

import com.welbeto.common.bus.Event

/**
 * Dispatched after a session has loaded.
 */
class SessionLoadedEvent(val sessionId: String, val integrationKey: String, val url: String?, val sessionToken: String?) : Event
