/*
 * Sends analytics events through a Snowplow tracker that is built lazily once a write key, a
 * session token and an endpoint are all known. Callers set those and location data through the
 * setters; each track call first tries to build or update the tracker, and events arriving before
 * it exists are queued and replayed once it does. Emitters are cached per session token, so a
 * token change swaps the tracker's emitter after flushing the old one. Every public method is
 * synchronized on the instance, so all of this state shares one lock.
 */
package com.welbeto.data.analytics

import android.content.Context
import com.welbeto.common.bus.ErrorEvent
import com.welbeto.common.bus.EventBus
import com.welbeto.common.bus.LogEvent
import com.welbeto.common.bus.post
import com.welbeto.common.model.LatLng
import com.welbeto.data.util.LibraryVersions
import com.snowplowanalytics.snowplow.tracker.Emitter
import com.snowplowanalytics.snowplow.tracker.Tracker
import com.snowplowanalytics.snowplow.tracker.emitter.BufferOption
import com.snowplowanalytics.snowplow.tracker.emitter.HttpMethod
import com.snowplowanalytics.snowplow.tracker.emitter.RequestSecurity
import com.snowplowanalytics.snowplow.tracker.events.SelfDescribing
import com.snowplowanalytics.snowplow.tracker.payload.SelfDescribingJson
import com.snowplowanalytics.snowplow.tracker.utils.LogLevel
import okhttp3.OkHttpClient
import java.net.MalformedURLException
import java.net.URL

class AnalyticsTracker(
    private val context: Context,
    private val appId: String,
    private val namespace: String,
    private val statsApiEndpoint: String? = null,
    private val bus: EventBus
) : EventTracker() {
    companion object {
        private const val TAG = "AnalyticsTracker"
    }

    /**
     * Stays null until ensureTracker has a write key, session token and URL; track queues events
     * while it is null.
     */
    private var tracker: Tracker? = null

    // region Metadata
    private var endpointUrl: String? = null
    private var writeKey: String? = null
    private var sessionToken: String? = null
    private var geolocationContext: SelfDescribingJson? = null
    private var geoContext: SelfDescribingJson? = null
    private var clientContext: SelfDescribingJson? = null

    /**
     * The key and token last written into clientContext, so refreshClientContext rebuilds it only
     * when either one changes.
     */
    private var lastWriteKey: String? = null
    private var lastSessionToken: String? = null
    // endregion

    private val pendingEvents = mutableListOf<AnalyticsEvent2>()
    /**
     * Keyed by session token; a token seen before reuses its emitter instead of building a new
     * HTTP client. pendingEvents above holds events tracked before any tracker existed.
     */
    private val emitters = hashMapOf<String, Emitter>()

    @Synchronized
    override fun track(event: AnalyticsEvent2) {
        // May create the tracker, which replays queued events by calling track again; the JVM
        // monitor is reentrant, so those nested calls do not block, and queued events are sent
        // before this one.
        ensureTracker()
        val t = tracker
        if (t == null) {
            pendingEvents.add(event)
        } else {
            val selfDescribing = SelfDescribingJson(event.eventName, event.buildPayload())
            val selfDescribingEvent = SelfDescribing.builder().eventData(selfDescribing)
            val contexts = mutableListOf<SelfDescribingJson>()
            geolocationContext?.let { contexts.add(it) }
            geoContext?.let { contexts.add(it) }
            // Runs before attaching so the client context matches the current write key and
            // session token.
            refreshClientContext()
            clientContext?.let { contexts.add(it) }
            selfDescribingEvent.contexts(contexts)
            t.track(selfDescribingEvent.build())
        }
    }

    @Synchronized
    override fun setSessionToken(sessionToken: String?) {
        this.sessionToken = sessionToken
    }

    @Synchronized
    override fun setEndpoint(url: String) {
        endpointUrl = url
    }

    @Synchronized
    override fun updateLocation(lat: Double, lng: Double, horizontalAccuracy: Double, timestamp: Long) {
        // Replaces any earlier geolocation context; it is attached to every later event until
        // replaced again.
        val json = SelfDescribingJson("iglu:com.snowplowanalytics.snowplow/geolocation_context/jsonschema/1-1-0")
        json.setData(mapOf(
            "latitude" to lat,
            "longitude" to lng,
            "latitudeLongitudeAccuracy" to horizontalAccuracy,
            "timestamp" to timestamp
        ))
        geolocationContext = json
    }

    @Synchronized
    override fun setLocation(latLng: LatLng?) {
        // A null location clears the geo context, so later events carry none.
        if (latLng == null) {
            geoContext = null
        } else {
            val json = SelfDescribingJson("iglu:com.welbeto.sdk.contexts/content_geocontext/jsonschema/1-0-0")
            json.setData(mapOf(
                "orderingGeoPointLatitude" to latLng.latitude,
                "orderingGeoPointLongitude" to latLng.longitude
            ))
            geoContext = json
        }
    }

    @Synchronized
    override fun setWriteKey(writeKey: String) {
        this.writeKey = writeKey
    }

    @Synchronized
    override fun flush() {
        // Does nothing before a tracker exists; events still queued in pendingEvents are not sent
        // by this.
        tracker?.emitter?.let {
            bus.post(LogEvent(TAG, "Flushing all Analytics events"))
            it.flush()
        }
    }

    // region helpers
    private fun ensureTracker() {
        // Without all three values nothing changes: no tracker is built, or an existing one keeps
        // its emitter.
        val writeKey = writeKey ?: return
        val sessionToken = sessionToken ?: return
        val url = statsApiEndpoint ?: (endpointUrl ?: return)

        val ems = if (emitters.containsKey(sessionToken)) {
            emitters[sessionToken]!!
        } else {
            bus.post(LogEvent(TAG, "Initializing analytics tracker with url $url", LogEvent.LogLevel.Debug))
            // On a malformed URL nothing is cached, so events keep queuing and the error is posted
            // again on every later track.
            val uri = try {
                URL(url)
            } catch (e: MalformedURLException) {
                bus.post(ErrorEvent(TAG, "Invalid Analytics Url $url, analytics will not be sent", e))
                return
            }
            val urlString = uri.toString()
            val (scheme, host) = urlString.split("://")
            val isHttps = scheme == "https"
            // Cached under the token before the tracker uses it, so later calls with the same
            // token skip this branch.
            createEmitter(host, createHttpClient(writeKey, sessionToken), isHttps).also { emitters[sessionToken] = it }
        }

        val t = tracker
        if (t == null) {
            tracker = createTracker(ems)
            bus.post(LogEvent(TAG, "Created a new Analytics tracker"))
            // Replay the events queued before the tracker existed
            val queued = pendingEvents.toMutableList()
            // Copying and clearing first means the replayed track calls, which now find a tracker,
            // send each event instead of queuing it again.
            pendingEvents.clear()
            queued.forEach { event -> track(event) }
        } else if (t.emitter != ems) {
            post(LogEvent(TAG, "Updating tracker emitter and flushing old emitter"))
            t.emitter?.flush()
            t.emitter = ems
        }
    }

    @Synchronized
    fun refreshClientContext() {
        // Leaves the context untouched while either value is null; otherwise rebuilds it only when
        // the pair differs from the last one used.
        val wk = writeKey
        val st = sessionToken
        if (wk != null && st != null) {
            if (lastWriteKey != wk || lastSessionToken != st) {
                lastWriteKey = wk
                lastSessionToken = st
                clientContext = SelfDescribingJson("iglu:com.welbeto.sdk.contexts/content_clientcontext/jsonschema/1-0-1")
                clientContext!!.setData(mapOf(
                    "integrationWriteKey" to wk,
                    "sessionToken" to st,
                    "sdkName" to LibraryVersions.artifactName,
                    "sdkVersion" to LibraryVersions.coreVersion,
                    "apiVersion" to LibraryVersions.libraryVersion
                ))
            }
        }
    }

    private fun createTracker(emitter: Emitter): Tracker {
        // Snowplow's own geolocation context is off because track attaches location contexts
        // itself; base64 off sends event JSON unencoded.
        val builder = Tracker.TrackerBuilder(emitter, namespace, appId, context)

        builder.apply {
            level(LogLevel.ERROR)
            mobileContext(true)
            base64(false)
            geoLocationContext(false)
        }
        return builder.build()
    }

    private fun createEmitter(url: String, okHttpClient: OkHttpClient, https: Boolean = true): Emitter {
        bus.post(LogEvent(TAG, "Creating an emitter with $url", LogEvent.LogLevel.Debug))
        // The url carries no scheme; security chooses HTTP or HTTPS, and HeavyGroup batches
        // several events per POST request.
        val builder = Emitter.EmitterBuilder(url, context)
        builder
            .option(BufferOption.HeavyGroup)
            .security(if (https) RequestSecurity.HTTPS else RequestSecurity.HTTP)
            .method(HttpMethod.POST)
            .client(okHttpClient)

        return builder.build().also {
            bus.post(LogEvent(TAG, "Created a new snowplow emitter", LogEvent.LogLevel.Debug))
        }
    }

    private fun createHttpClient(integrationKey: String, sessionToken: String): OkHttpClient {
        // Each emitter gets its own client, whose interceptor carries the write key.
        val interceptor = HeaderInterceptor()
        interceptor.setIntegrationWriteKey(integrationKey)

        return OkHttpClient.Builder()
            .addInterceptor(interceptor)
            .build()
    }
    // endregion
}
