/*
 * Implements every analytics dispatcher interface by turning each array-form call into a matching
 * event object and posting it to the event bus given at construction. Single-location calls reach
 * these overrides through the interfaces' default methods, so each event type is built in one
 * place. Nothing is recorded here, and delivery is left to the EventBus.
 */
package com.welbeto.ui.analytics

import com.welbeto.common.bus.EventBus
import com.welbeto.common.bus.events.AnalyticsEvent
import com.welbeto.common.bus.events.BusinessCalledAnalyticsEvent
import com.welbeto.common.bus.events.BusinessSharedAnalyticsEvent
import com.welbeto.common.bus.events.BusinessShownAnalyticsEvent
import com.welbeto.common.bus.events.BusinessViewedAnalyticsEvent
import com.welbeto.common.bus.events.BusinessWebsiteViewedAnalyticsEvent
import com.welbeto.common.bus.events.CollectionViewedAnalyticsEvent
import com.welbeto.common.bus.events.OfferCardSwipedAnalyticsEvent
import com.welbeto.common.bus.events.OfferShownAnalyticsEvent
import com.welbeto.common.bus.events.OfferViewedAnalyticsEvent
import com.welbeto.common.bus.events.ShareMethod

/**
 * Several of these interfaces share parents, such as BusinessClicksAnalyticsDispatcher, yet each
 * method still needs only one override here.
 */
class CommonAnalyticsDispatcher constructor(val eventBus: EventBus) :
    BusinessClicksAnalyticsDispatcher,
    CollectionDetailsAnalyticsDispatcher,
    BusinessOfferListAnalyticsDispatcher,
    BusinessInteractionsAnalyticsDispatcher,
    BusinessActionsAnalyticsDispatcher,
    OfferViewedAnalyticsDispatcher {

    override fun onCollectionViewed(collectionId: String) {
        dispatch(CollectionViewedAnalyticsEvent(collectionId))
    }

    override fun onBusinessViewed(businessId: String, locationIds: Array<String>?) {
        dispatch(BusinessViewedAnalyticsEvent(businessId, locationIds))
    }

    /**
     * Both the single-location and array forms of a shown business end here.
     */
    override fun onBusinessShown(businessId: String, locationIds: Array<String>?) {
        dispatch(BusinessShownAnalyticsEvent(businessId, locationIds))
    }

    override fun onOfferShown(offerId: String, businessId: String, locationIds: Array<String>?) {
        dispatch(OfferShownAnalyticsEvent(offerId, businessId, locationIds))
    }

    /**
     * A swipe is posted as an offer-card-swiped event, which is kept apart from the shown event
     * above.
     */
    override fun onOfferSwiped(offerId: String, businessId: String, locationIds: Array<String>?) {
        dispatch(OfferCardSwipedAnalyticsEvent(offerId, businessId, locationIds))
    }

    /**
     * A website click is posted as a website-viewed event.
     */
    override fun onBusinessWebsiteClicked(businessId: String, locationIds: Array<String>?) {
        dispatch(BusinessWebsiteViewedAnalyticsEvent(businessId, locationIds))
    }

    /**
     * A phone-number click is posted as a business-called event.
     */
    override fun onBusinessCallClicked(businessId: String, locationIds: Array<String>?) {
        dispatch(BusinessCalledAnalyticsEvent(businessId, locationIds))
    }

    override fun onOfferViewed(offerId: String, businessId: String, locationIds: Array<String>?) {
        dispatch(OfferViewedAnalyticsEvent(offerId, businessId, locationIds))
    }

    override fun onBusinessShared(businessId: String, shareMethod: ShareMethod, locationIds: Array<String>?) {
        // Named arguments keep the share method and location ids from being swapped in the event.
        dispatch(
                BusinessSharedAnalyticsEvent(
                        businessId = businessId,
                        shareMethod = shareMethod,
                        locationIds = locationIds
                )
        )
    }

    /**
     * The single point where events reach the bus, so each public method only chooses which event
     * to build.
     */
    private fun dispatch(event: AnalyticsEvent) {
        eventBus.post(event)
    }
}
