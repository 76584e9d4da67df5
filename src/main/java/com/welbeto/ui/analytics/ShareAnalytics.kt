/*
 * Turns share actions for offers and businesses into analytics events posted on the injected
 * EventBus. The single-location variants turn a non-null id into a one-element array and pass null
 * on as null, then delegate to the array versions.
 */
package com.welbeto.ui.analytics

import com.welbeto.common.bus.EventBus
import com.welbeto.common.bus.events.BusinessSharedAnalyticsEvent
import com.welbeto.common.bus.events.OfferSharedAnalyticsEvent
import com.welbeto.common.bus.events.ShareMethod

class ShareAnalytics(private val eventBus: EventBus) {

    fun shareOffer(
        offerId: String,
        businessId: String,
        locationIds: Array<String>?,
        shareMethod: ShareMethod
    ) {
        // shareMethod is passed by name, so any parameters of the event not given here keep their
        // defaults.
        eventBus.post(
            OfferSharedAnalyticsEvent(
                offerId,
                businessId,
                locationIds,
                shareMethod = shareMethod
            )
        )
    }

    /**
     * Convenience version of shareOffer which assumes one location.
     */
    fun shareOfferAtLocation(
        offerId: String,
        businessId: String,
        locationId: String?,
        shareMethod: ShareMethod
    ) {
        // A null locationId becomes a null array, not an empty one.
        shareOffer(
            offerId, businessId, locationId?.let { arrayOf(it) },
            shareMethod
        )
    }

    fun shareBusiness(
        businessId: String,
        locationIds: Array<String>?,
        shareMethod: ShareMethod
    ) {
        eventBus.post(
            BusinessSharedAnalyticsEvent(
                businessId,
                locationIds,
                shareMethod = shareMethod
            )
        )
    }

    /**
     * Convenience version of shareBusiness which assumes one location.
     */
    fun shareBusinessAtLocation(
        businessId: String,
        locationId: String?,
        shareMethod: ShareMethod
    ) {
        // Same conversion as shareOfferAtLocation: one id becomes a one-element array, and null
        // stays null.
        shareBusiness(
            businessId,
            locationId?.let { arrayOf(it) },
            shareMethod = shareMethod
        )
    }
}
