package com.welbeto.ui.analytics

interface OfferViewedAnalyticsDispatcher :
    BusinessesShownAnalyticsDispatcher,
    BusinessClicksAnalyticsDispatcher {

    /**
     * The single locationId version of [onOfferViewed].
     */
    fun onOfferViewed(offerId: String, businessId: String, locationId: String? = null) {
        // One id gives a one-element array and null stays null. The call reaches the array
        // overload, not this one.
        onOfferViewed(offerId, businessId, locationId?.let { arrayOf(it) })
    }

    /**
     * Logs that an offer was viewed.
     */
    fun onOfferViewed(offerId: String, businessId: String, locationIds: Array<String>? = null)
}
