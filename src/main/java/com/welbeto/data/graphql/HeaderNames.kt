package com.welbeto.data.graphql

/**
 * Contains custom header names that are sent or return in all server side communication.
 */
object HeaderNames {
    /**
     * These values are the exact names on the wire; renaming one changes the header the server
     * receives.
     */
    const val SDK_NAME = "X-Sdk-Name"
    const val SDK_VERSION = "X-Sdk-Version"
    const val API_VERSION = "X-Api-Version"
    const val ACCEPT_LANGUAGE = "Accept-Language"
    const val CLIENT_TIMEZONE = "X-Client-Timezone"
    const val INTEGRATION_WRITE_KEY = "X-Integration-Write-Key"
    const val DEVICE_GEOPOINT = "X-Device-GeoPoint"
    const val DEVICE_GEOPOINT_ACCURACY = "X-Device-GeoPoint-Accuracy"
    const val DEVICE_GEOPOINT_AGE = "X-Device-GeoPoint-Age"
    const val SESSION_TOKEN = "X-Session-Token"

    /**
     * Predefined headers to indicate that an endpoint is deprecated
     */
    const val DEPRECATION = "deprecation"
    /**
     * Lowercase, unlike the others; HTTP header names are case-insensitive, so matching does not
     * depend on it.
     */
    const val SUNSET = "sunset"
}
