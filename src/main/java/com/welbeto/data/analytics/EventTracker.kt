/*
 * Abstract sink for AnalyticsEvent2 values: subclasses take a write key, endpoint, optional
 * session token and location, receive events through track and push them out on flush.
 */
package com.welbeto.data.analytics

import com.welbeto.common.model.LatLng

abstract class EventTracker {
    abstract fun setWriteKey(writeKey: String)

    abstract fun setEndpoint(endpoint: String)

    abstract fun setSessionToken(sessionToken: String?)

    abstract fun setLocation(location: LatLng?)

    abstract fun updateLocation(
        latitude: Double,
        longitude: Double,
        accuracy: Double,
        epochTimestamp: Long,
    )

    abstract fun track(event: AnalyticsEvent2)

    abstract fun flush()
}
