/*
 * Adds SDK, locale, timezone, integration-key, session-token and device-location headers to each
 * OkHttp request that passes through it. Callers set the session with setSession and the location
 * with setGeoLocation, and intercept reads both. It throws before sending if no session is set, if
 * the integration key is missing, or if an initialized app has no auth token. The session is
 * guarded by the object's lock and the location by volatile.
 */
package com.welbeto.data.graphql

import com.welbeto.common.exceptions.MissingIntegrationKeyException
import com.welbeto.common.exceptions.NoAuthTokenException
import com.welbeto.common.exceptions.NotInitializedException
import com.welbeto.data.util.LibraryVersions
import com.welbeto.data.util.LocaleHelper
import com.welbeto.data.util.TimeZoneProvider
import com.welbeto.domain.data.AppState
import com.welbeto.domain.data.GeoLocation
import com.welbeto.domain.data.Session
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor : Interceptor {
    private var session: Session? = null
    @Volatile
    private var geoLocation: GeoLocation? = null
    /**
     * This is captured once when the interceptor is built, so later timezone changes never reach
     * the header.
     */
    private val clientTimezone = TimeZoneProvider.instance.getTimezone()

    @Synchronized
    fun setSession(value: Session?) {
        session = value
    }

    @Synchronized
    fun getSession() = session

    fun setGeoLocation(lat: Double, lng: Double, accuracy: Double, timestamp: Long, age: Long?) {
        // A location at exactly (0, 0) is ignored
        if (lat != 0.0 || lng != 0.0) {
            // Any other point replaces the stored one, and a later (0, 0) leaves the previous
            // location in place.
            this.geoLocation = GeoLocation(lat, lng, accuracy, timestamp, age)
        }
    }

    /**
     * Reads the session once under the lock shared with setSession, so one request uses a
     * single session value throughout.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val appSession = getSession() ?: throw NotInitializedException()

        val sessionToken = appSession.authToken
        val integrationKey = appSession.integrationKey ?: throw MissingIntegrationKeyException()

        // Before the app is Initialized, a missing token is allowed and the token header is simply
        // left out.
        if (appSession.appState == AppState.Initialized && sessionToken == null) {
            throw NoAuthTokenException()
        }

        val newRequest = chain.request().newBuilder()
            .apply {
                LibraryVersions.run {
                    header(HeaderNames.SDK_NAME, artifactName)
                    header(HeaderNames.SDK_VERSION, coreVersion)
                    header(HeaderNames.API_VERSION, libraryVersion)
                }
                header(
                    HeaderNames.ACCEPT_LANGUAGE,
                    LocaleHelper.getLanguageCode()
                )
                header(HeaderNames.CLIENT_TIMEZONE, clientTimezone)
                header(HeaderNames.INTEGRATION_WRITE_KEY, integrationKey)

                sessionToken?.let { header(HeaderNames.SESSION_TOKEN, it) }

                // The volatile field is read once, so all location headers come from the same
                // GeoLocation; age is sent only when it is non-null.
                geoLocation?.let {
                    header(HeaderNames.DEVICE_GEOPOINT, it.geoPoint)
                    header(HeaderNames.DEVICE_GEOPOINT_ACCURACY, it.accuracy.toString())
                    it.age?.let { age ->
                        header(HeaderNames.DEVICE_GEOPOINT_AGE, age.toString())
                    }
                }
            }

        return chain.proceed(newRequest.build())
    }
}
