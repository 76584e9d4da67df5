/*
 * Fired when a business is shared, and also records the ShareMethod that was used.
 */
package com.welbeto.common.bus.events

class BusinessSharedAnalyticsEvent(
    businessId: String,
    locationIds: Array<String>?,
    val shareMethod: ShareMethod
) :
    BusinessAnalyticsEvent(businessId, locationIds)
