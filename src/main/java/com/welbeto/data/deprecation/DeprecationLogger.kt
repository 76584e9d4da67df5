package com.welbeto.data.deprecation

import com.welbeto.common.bus.LogEvent
import com.welbeto.common.bus.post
import com.welbeto.common.exceptions.EmptyApiResponseException

/**
 * Log a deprecation warning for a query
 * @param sunsetDate The date that the query will be sunset
 * @param requestDetails The query/mutation text, shortened when longer than 50 characters
 */
internal fun logDeprecation(sunsetDate: String, requestDetails: String?) {
    // Length is tested before trimming. A long text keeps up to 51 characters plus "...", so 80
    // characters become 54.
    val details = requestDetails?.let {
        if (it.length > 50) {
            it.trim().take(51) + "..."
        } else {
            it
        }
    } ?: "No request information available"


    // Posted to the bus at Warning level under the "Deprecation" tag.
    post(
        LogEvent(
            "Deprecation", """
            |🚨🚨 LMGData Deprecation Warning: Support for query
            |"$details"
            |has been deprecated and will be remove on or after $sunsetDate. Please update your version of the Northwind SDK before that date.
        """.trimMargin()
        , LogEvent.LogLevel.Warning
        )
    )
}

/**
 * msg is only evaluated when value is null.
 */
@Throws(EmptyApiResponseException::class)
fun <T> requireResponse(value: T?, msg: () -> String): T {
    return value ?: throw EmptyApiResponseException(msg())
}
