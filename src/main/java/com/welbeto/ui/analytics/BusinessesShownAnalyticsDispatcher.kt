package com.welbeto.ui.analytics

import androidx.annotation.Keep

@Keep
interface BusinessesShownAnalyticsDispatcher {
    /**
     * The single locationId version of [onBusinessShown].
     */
    fun onBusinessShown(businessId: String, locationId: String? = null) {
        // A null locationId becomes a null array, not an empty one, so "no location" stays
        // distinct.
        onBusinessShown(businessId, locationId?.let { arrayOf(it) })
    }

    /**
     * Logs that a business was shown in the view hierarchy in the application.
     */
    fun onBusinessShown(businessId: String, locationIds: Array<String>? = null)
}
