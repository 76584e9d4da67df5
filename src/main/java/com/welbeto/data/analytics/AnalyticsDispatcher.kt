package com.welbeto.data.analytics

import com.welbeto.common.bus.EventBus
import com.welbeto.common.bus.EventBusImpl
import com.welbeto.common.bus.LogEvent
import com.welbeto.common.bus.events.AnalyticsEvent
import com.welbeto.common.bus.events.DeviceLocationChangedEvent
import com.welbeto.common.bus.events.SdkInitializedAnalyticsEvent
import com.welbeto.common.bus.events.SessionIdentifiedAnalyticsEvent
import com.welbeto.common.bus.events.SessionLoadedEvent
import com.welbeto.common.bus.events.SessionRefreshedEvent
import com.welbeto.common.bus.events.SessionStartedAnalyticsEvent
import com.welbeto.common.bus.events.ContentFilterChangedEvent

/****
 * A class that tracks analytics events triggered from [EventBus]
 */
class AnalyticsDispatcher(private val eventBus : EventBus, private val tracker : EventTracker) {

    /**
     * Last session id seen on any session event. It is attached only to events that track
     * sessions.
     */
    private var sessionId: String? = null

    /**
     * Every handler below runs on the bus dispatcher.
     */
    init {
        val dispatcher = eventBus.dispatcher

            //subscribe to DeviceLocationChangedEvent
            //and post updated coordinates to EventTracker
            EventBusImpl.subscribe(
                this,
                dispatcher,
                DeviceLocationChangedEvent::class
            ){
                tracker.updateLocation(
                    it.lat,
                    it.lng,
                    it.accuracy,
                    it.timestamp)
            }

            //subscribe to AnalyticsEvents and handle them appropriately,
            //tracking the appropriate event depending on event type
            EventBusImpl.subscribe(
                this,
                dispatcher,
                AnalyticsEvent::class){
                trackAnalyticsEvent(it)
            }

            //subscribe to ContentFilterChangedEvent
            // and post new location coordinates to EventTracker
            EventBusImpl.subscribe(
                this,
                dispatcher,
                ContentFilterChangedEvent::class){
                // A null filter or orderingPoint passes null as the location.
                tracker.setLocation(location = it.contentFilter?.orderingPoint)
            }

            //subscribe to SessionRefreshedEvent and set tracker's writeKey, sessionToken, sessionId
            // and update endpoint if necessary
            EventBusImpl.subscribe(
                this,
                dispatcher,
                SessionRefreshedEvent::class){
                // When the event carries no url, the current endpoint is kept.
                it.url?.let { url  ->
                    tracker.setEndpoint(url)
                }
                tracker.setSessionToken(it.sessionToken)
                sessionId = it.sessionId
                tracker.setWriteKey(it.integrationKey)
            }

            //subscribe to SessionLoadedEvent and set tracker's writeKey, sessionToken, sessionId
            // and update endpoint if necessary
            //also flush the outbox
            EventBusImpl.subscribe(
                this,
                dispatcher,
                SessionLoadedEvent::class
            ){
                it.url?.let { url ->
                    tracker.setEndpoint(url)
                }
                tracker.setSessionToken(it.sessionToken)
                sessionId = it.sessionId
                tracker.setWriteKey(it.integrationKey)
                // Unlike a refresh, loading a session also flushes events still queued for sending.
                tracker.flush()
            }
    }

    companion object {
        private const val TAG = "AnalyticsDispatcher"
    }

    /**
     * Flushes queued events, then detaches this dispatcher from the bus.
     */
    fun finalize() {
        tracker.flush()
        eventBus.unsubscribe(this)
    }

    private fun trackAnalyticsEvent(event: AnalyticsEvent) {

        // Session state is updated before mapping, so the event itself goes out with the new key,
        // token and endpoint.
        if(event is SdkInitializedAnalyticsEvent){
            tracker.setWriteKey(event.integrationKey)
        }
        if(event is SessionStartedAnalyticsEvent){
            tracker.setEndpoint(event.url)
            tracker.setSessionToken(event.sessionToken)
            sessionId = event.sessionId
        }
        if(event is SessionIdentifiedAnalyticsEvent){
            tracker.setEndpoint(event.url)
            tracker.setSessionToken(event.sessionToken)
            sessionId = event.sessionId
        }
        // Events the mapper turns into null are neither logged nor tracked.
        event.toTrackingEvent()?.run {
            this@AnalyticsDispatcher.sessionId?.let {
                // The session id is attached only when one is known and the event type tracks
                // sessions.
                if (isSessionTracked) {
                    withSessionId(it)
                }
            }
            eventBus.post(LogEvent(
                TAG,
                "Sending analytics event ${eventType.event}, ${buildProperties()}",
                LogEvent.LogLevel.Verbose
            ))
            tracker.track(this)

        }



    }

}
