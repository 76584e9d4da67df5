package com.welbeto.ui.analytics

interface BusinessClicksAnalyticsDispatcher {

    /**
     * The single locationId version of [onBusinessCallClicked].
     */
    fun onBusinessCallClicked(businessId: String, locationId: String? = null) {
        // The wrapped argument is typed Array<String>?, so this reaches the array overload. A null
        // id passes through as null, not an empty array.
        onBusinessCallClicked(businessId, locationId?.let { arrayOf(it) })
    }

    /**
     * Logs that a business's phone number was clicked on.
     */
    fun onBusinessCallClicked(businessId: String, locationIds: Array<String>? = null)

    /**
     * Logs that a business's website was clicked on.
     */
    fun onBusinessWebsiteClicked(businessId: String, locationIds: Array<String>? = null)

    /**
     * The single locationId version of [onBusinessWebsiteClicked].
     */
    fun onBusinessWebsiteClicked(businessId: String, locationId: String? = null) {
        // Same wrapping as the call overload: one id gives a one-element array, null gives null.
        onBusinessWebsiteClicked(businessId, locationId?.let { arrayOf(it) })
    }
}
