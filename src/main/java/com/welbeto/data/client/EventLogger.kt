/*
 * Routes bus log and error events to Android's Log.
 */
package com.welbeto.data.client

import android.util.Log
import com.welbeto.LoggerLevel
import com.welbeto.common.bus.ErrorEvent
import com.welbeto.common.bus.EventBusImpl
import com.welbeto.common.bus.LogEvent
import kotlin.reflect.KClass

internal object EventLogger {

    private var minLevel : LoggerLevel

    /**
     * Subscribing here means subscribers are only registered once EventLogger is first used.
     */
    init {
        EventBusImpl.subscribe(this, EventBusImpl.dispatcher, LogEvent::class, LogEventSubscriber)
        // The cast lets ErrorEventSubscriber, typed for ErrorEvent<Throwable>, take every
        // ErrorEvent the bus delivers.
        EventBusImpl.subscribe(this, EventBusImpl.dispatcher, ErrorEvent::class as KClass<ErrorEvent<Throwable>>, ErrorEventSubscriber)

        // Until setLevel is called, only log events at or above Error pass the filter.
        minLevel = LoggerLevel.Error
    }


    /**
     * Errors skip the minLevel filter and always go to Log.e with their cause.
     */
    internal fun logError(event : ErrorEvent<*>){
        Log.e(event.tag, event.message, event.cause)
    }

    internal fun printLog(event : LogEvent){
        // This compares positions in two different enums, LogEvent.LogLevel and LoggerLevel, so
        // their orders must line up for the filter to mean anything.
        if(event.logLevel.ordinal >= minLevel.ordinal) {
                Log.println(
                    when (event.logLevel) {
                        LogEvent.LogLevel.Verbose -> Log.VERBOSE
                        LogEvent.LogLevel.Debug -> Log.DEBUG
                        LogEvent.LogLevel.Info -> Log.INFO
                        LogEvent.LogLevel.Warning -> Log.WARN
                    },
                    event.tag,
                    event.message ?: ""
                )
        }
    }

    fun setLevel(level : LoggerLevel){
        minLevel = level
    }
}
