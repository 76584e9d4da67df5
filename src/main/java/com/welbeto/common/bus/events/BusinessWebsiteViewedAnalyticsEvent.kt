/*
 * Fired when a business's website is viewed, carrying the business and its location IDs.
 */
package com.welbeto.common.bus.events

class BusinessWebsiteViewedAnalyticsEvent(businessId: String, locationIds: Array<String>?) :
    BusinessAnalyticsEvent(businessId, locationIds)
