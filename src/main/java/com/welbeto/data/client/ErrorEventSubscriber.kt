/*
 * Function object that hands each error event to EventLogger to be logged.
 */
package com.welbeto.data.client

import com.welbeto.common.bus.ErrorEvent

internal object ErrorEventSubscriber : (ErrorEvent<Throwable>) -> Unit {
    private fun handleErrorEvent(event : ErrorEvent<Throwable>) {
        EventLogger.logError(event)
    }

    override fun invoke(event : ErrorEvent<Throwable>) {
        handleErrorEvent(event)
    }
}
