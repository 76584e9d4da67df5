/*
 * Groups business-shown and business-click logging under one type that adds no members.
 */
package com.welbeto.ui.analytics

interface BusinessInteractionsAnalyticsDispatcher :
    BusinessesShownAnalyticsDispatcher,
    BusinessClicksAnalyticsDispatcher
