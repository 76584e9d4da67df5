/*
 * Wraps every use case run in log events: execute posts the start and the params, delegates to the
 * subclass's executeActual, then posts the result and returns it unchanged.
 */
package com.welbeto.data.session2

import com.welbeto.common.bus.LogEvent
import com.welbeto.common.bus.post
import com.welbeto.data.util.Named
import com.welbeto.domain.usecase.UseCase

abstract class BaseUseCase<T, Params>: UseCase<T, Params> {

    final override suspend fun execute(params: Params?): T {
        logStart(params)
        // If executeActual throws, logResult never runs, so a failed run posts no completion
        // event.
        return logResult(executeActual(params))
    }

    open fun logStart(params: Params?) {
        post(LogEvent(name, "UseCase started", LogEvent.LogLevel.Debug))
        post(LogEvent(name, "With params $params", LogEvent.LogLevel.Verbose))
    }

    open fun logResult(result: T): T {
        post(LogEvent(name, "Completed successfully", LogEvent.LogLevel.Debug))
        post(LogEvent(name, "With result $result", LogEvent.LogLevel.Verbose))
        return result
    }

    @Named(name = "executeActual")
    abstract suspend fun executeActual(params: Params?): T
}
