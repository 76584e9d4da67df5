/*
 * Adds business view and share events to click and offer-shown logging. Each event has a
 * single-location overload that forwards to an array form, which implementers must supply.
 */
package com.welbeto.ui.analytics

import com.welbeto.common.bus.events.ShareMethod

interface BusinessActionsAnalyticsDispatcher :
    BusinessClicksAnalyticsDispatcher,
    OfferShownAnalyticsDispatcher {

    fun onBusinessViewed(businessId: String, locationId: String? = null) {
        // A null location is passed on as null, not as an empty array; "L1" becomes arrayOf("L1").
        onBusinessViewed(businessId, locationId?.let { arrayOf(it) })
    }

    /**
     * Implementers log the view, and locationIds may be null.
     */
    fun onBusinessViewed(businessId: String, locationIds: Array<String>? = null)

    fun onBusinessShared(businessId: String, shareMethod: ShareMethod, locationId: String? = null) {
        onBusinessShared(businessId, shareMethod, locationId?.let { arrayOf(it) })
    }

    fun onBusinessShared(businessId: String, shareMethod: ShareMethod, locationIds: Array<String>? = null)
}
