/*
 * Maps each limit window size to its lowercase string key.
 */
package com.welbeto.domain.data

enum class OfferLimitGranularity(val key: String) {
    Hour(key = "hour"),
    Day(key = "day"),
    Week(key =  "week"),
    Month(key =  "month")
}
