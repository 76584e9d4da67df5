package com.welbeto.data.util

import java.util.TimeZone

/**
 * Gives the device's time zone id, such as "Europe/Berlin", which requests carry.
 */
class TimeZoneProvider {
    fun getTimezone(): String = TimeZone.getDefault().id

    companion object {
        val instance = TimeZoneProvider()
    }
}
