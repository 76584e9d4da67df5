@file:JvmName("EventKt")

package com.welbeto.common.bus

/**
 * Available to Java as EventKt.post(event); hands this event to EventBusImpl.
 */
fun <T : Event> T.post() {
    return EventBusImpl.post(this)
}

/**
 * The same, called as post(event).
 */
@JvmName("postEvent")
fun <T : Event> post(event: T) = event.post()
