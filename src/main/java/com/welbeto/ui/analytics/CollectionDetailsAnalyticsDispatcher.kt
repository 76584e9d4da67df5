package com.welbeto.ui.analytics

import androidx.annotation.Keep

/**
 * Adds a collection-viewed event to the business-shown and offer-shown events.
 */
@Keep
interface CollectionDetailsAnalyticsDispatcher :
    BusinessesShownAnalyticsDispatcher,
    OfferShownAnalyticsDispatcher {
    /**
     * Logs that a collection has been viewed.
     */
    fun onCollectionViewed(collectionId: String)
}
