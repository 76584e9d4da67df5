package com.welbeto.ui.analytics

import androidx.annotation.Keep

@Keep
interface OfferShownAnalyticsDispatcher {

    /**
     * The single locationId version of [onOfferShown].
     */
    fun onOfferShown(offerId: String, businessId: String, locationId: String? = null) {
        // The argument is typed Array<String>?, so this calls the array overload rather than
        // recursing. A null id stays null instead of becoming an empty array.
        onOfferShown(offerId, businessId, locationId?.let { arrayOf(it) })
    }

    /**
     * Logs that an offer card was shown in the view hierarchy in the application.
     */
    fun onOfferShown(offerId: String, businessId: String, locationIds: Array<String>? = null)

    /**
     * The single locationId version of [onOfferSwiped].
     */
    fun onOfferSwiped(offerId: String, businessId: String, locationId: String? = null) {
        // Wraps the id the same way as onOfferShown: one id gives a one-element array, null gives
        // null.
        onOfferSwiped(offerId, businessId, locationId?.let { arrayOf(it) })
    }

    /**
     * Logs that an offer card was swiped into view in the view hierarchy in the application.
     */
    fun onOfferSwiped(offerId: String, businessId: String, locationIds: Array<String>? = null)
}
