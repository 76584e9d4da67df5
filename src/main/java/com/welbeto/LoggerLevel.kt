package com.welbeto

import androidx.annotation.Keep

/**
 * Enumeration that controls which logs the SDK reports.
 */
@Keep
enum class LoggerLevel {
    /**
     * Configuration.Builder uses Error when no level is set.
     */
    Verbose,
    Debug,
    Info,
    Warn,
    Error
}
