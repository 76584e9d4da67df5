/*
 * Event carrying a log entry: a tag, an optional message, a level that defaults to Debug, and a
 * key-value map that defaults to empty.
 */
package com.welbeto.common.bus

class LogEvent(
    val tag: String,
    val message: String?,
    val logLevel: LogLevel = LogLevel.Debug,
    val data: Map<String, Any?> = emptyMap()
) : Event {
    enum class LogLevel {
        Verbose,
        Debug,
        Info,
        Warning
    }
}
