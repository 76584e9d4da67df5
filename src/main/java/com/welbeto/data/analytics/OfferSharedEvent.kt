/*
 * Offer-shared event: the offer properties plus the share method as a string from AnalyticsKeys,
 * sent under the OfferShared type.
 */
package com.welbeto.data.analytics

import com.welbeto.common.bus.events.OfferSharedAnalyticsEvent

class OfferSharedEvent(event: OfferSharedAnalyticsEvent): OfferEvent<OfferSharedAnalyticsEvent>(event, EventType.OfferShared) {
    override fun buildProperties(): MutableMap<String, Any> {
        val props = super.buildProperties()
        props["shareMethod"] = AnalyticsKeys.shareMethodToString(event.shareMethod)
        return props
    }
}
