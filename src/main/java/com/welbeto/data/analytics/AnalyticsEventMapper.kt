package com.welbeto.data.analytics

import com.welbeto.common.bus.events.AnalyticsEvent
import com.welbeto.common.bus.events.BusinessCalledAnalyticsEvent
import com.welbeto.common.bus.events.BusinessSharedAnalyticsEvent
import com.welbeto.common.bus.events.BusinessShownAnalyticsEvent
import com.welbeto.common.bus.events.BusinessViewedAnalyticsEvent
import com.welbeto.common.bus.events.BusinessWebsiteViewedAnalyticsEvent
import com.welbeto.common.bus.events.CollectionViewedAnalyticsEvent
import com.welbeto.common.bus.events.CollectionsListedAnalyticsEvent
import com.welbeto.common.bus.events.OfferCardSwipedAnalyticsEvent
import com.welbeto.common.bus.events.OfferSharedAnalyticsEvent
import com.welbeto.common.bus.events.OfferShownAnalyticsEvent
import com.welbeto.common.bus.events.OfferStateChangeErrorAnalyticsEvent
import com.welbeto.common.bus.events.OfferViewedAnalyticsEvent
import com.welbeto.common.bus.events.SdkInitializedAnalyticsEvent
import com.welbeto.common.bus.events.SessionErrorAnalyticsEvent

/** Maps an [AnalyticsEvent] to its [AnalyticsEvent2], or null if the event has no mapping. */
fun AnalyticsEvent.toTrackingEvent(): AnalyticsEvent2? = when (this) {
    is SdkInitializedAnalyticsEvent -> SdkInitializedEvent()
    is SessionErrorAnalyticsEvent -> SessionErrorEvent(this)
    is BusinessCalledAnalyticsEvent -> BusinessEvent(this, EventType.BusinessCalled)
    is BusinessSharedAnalyticsEvent -> BusinessSharedEvent(this)
    is BusinessShownAnalyticsEvent -> BusinessEvent(this, EventType.BusinessShown)
    is BusinessViewedAnalyticsEvent -> BusinessEvent(this, EventType.BusinessViewed)
    is BusinessWebsiteViewedAnalyticsEvent -> BusinessEvent(this, EventType.BusinessWebsiteVisited)
    is CollectionViewedAnalyticsEvent -> CollectionEvent(this, EventType.CollectionViewed)
    is CollectionsListedAnalyticsEvent -> CollectionsListedEvent(this)
    is OfferSharedAnalyticsEvent -> OfferSharedEvent(this)
    is OfferShownAnalyticsEvent -> OfferEvent(this, EventType.OfferShown)
    is OfferStateChangeErrorAnalyticsEvent -> OfferStateChangeErrorEvent(this)
    is OfferViewedAnalyticsEvent -> OfferEvent(this, EventType.OfferViewed)
    is OfferCardSwipedAnalyticsEvent -> OfferEvent(this, EventType.OfferCardSwiped)
    else -> null
}
