/*
 * Joins business-shown and offer-shown logging under one type that adds no members.
 */
package com.welbeto.ui.analytics

import androidx.annotation.Keep

@Keep
interface BusinessOfferListAnalyticsDispatcher :
    BusinessesShownAnalyticsDispatcher,
    OfferShownAnalyticsDispatcher
