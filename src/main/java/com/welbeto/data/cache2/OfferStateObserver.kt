package com.welbeto.data.cache2

import com.welbeto.common.bus.EventBus
import com.welbeto.common.bus.events.ContentFilterChangedEvent
import com.welbeto.common.bus.events.OfferBookmarkedAnalyticsEvent
import com.welbeto.common.bus.events.OfferUnBookmarkedAnalyticsEvent
import com.welbeto.common.bus.events.PendingOfferBookmarkChangeEvent
import com.welbeto.common.bus.events.SessionStartedAnalyticsEvent
import com.welbeto.common.contentfilter.ContentFilter
import com.welbeto.domain.data.RedemptionState
import com.welbeto.domain.event.OfferStateRefreshedEvent

object OfferStateObserver {
    /**
     * Subscribes to event bus events that affect the state of offers.
     *
     * @param eventBus The event bus to observe.
     * @param onInvalidate Called when the content filter changes or a session starts.
     * @param onBookmarkChanged Called when a specific offer's bookmark state changes.
     * @param onOfferStateRefreshed Called when an offer's redemption state is refreshed.
     */
    fun observeOfferChanges(
        eventBus: EventBus,
        onInvalidate: () -> Unit,
        onBookmarkChanged: ((offerId: String, isBookmarked: Boolean) -> Unit)? = null,
        onOfferStateRefreshed: ((offerId: String, newState: RedemptionState) -> Unit)? = null
    ) {
        // Last filter seen by this subscription; it starts null, so the first non-null filter
        // always triggers onInvalidate.
        var filterRef: ContentFilter? = null

        eventBus.subscribe(this, ContentFilterChangedEvent::class) { event ->
            if (filterRef != event.contentFilter) {
                filterRef = event.contentFilter
                onInvalidate()
            }
        }

        // Every session start invalidates, with no comparison against earlier sessions.
        eventBus.subscribe(this, SessionStartedAnalyticsEvent::class) {
            onInvalidate()
        }

        // When a callback is null, its events are received and ignored.
        eventBus.subscribe(this, PendingOfferBookmarkChangeEvent::class) { event ->
            onBookmarkChanged?.invoke(event.offerId, event.isBookmarked)
        }

        // The bookmark state is fixed by the event type here, not read from the event.
        eventBus.subscribe(this, OfferBookmarkedAnalyticsEvent::class) { event ->
            onBookmarkChanged?.invoke(event.offerId, true)
        }

        eventBus.subscribe(this, OfferUnBookmarkedAnalyticsEvent::class) { event ->
            onBookmarkChanged?.invoke(event.offerId, false)
        }

        eventBus.subscribe(this, OfferStateRefreshedEvent::class) { event ->
            onOfferStateRefreshed?.invoke(event.offerId, event.newState)
        }
    }
}
