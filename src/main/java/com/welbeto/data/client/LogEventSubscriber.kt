/*
 * Function object that hands each bus log event to EventLogger for level filtering.
 */
package com.welbeto.data.client

import com.welbeto.common.bus.LogEvent

internal object LogEventSubscriber:
    (LogEvent) -> Unit {

    private fun handleLogEvent(event: LogEvent) {
        EventLogger.printLog(event)
    }

    override fun invoke(event: LogEvent) {
        handleLogEvent(event)
    }

}
