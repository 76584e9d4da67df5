/*
 * Business-shared event: reuses the business properties and adds the share method, converted to a
 * string by AnalyticsKeys, under the BusinessShared type.
 */
package com.welbeto.data.analytics

import com.welbeto.common.bus.events.BusinessSharedAnalyticsEvent

class BusinessSharedEvent(event: BusinessSharedAnalyticsEvent): BusinessEvent<BusinessSharedAnalyticsEvent>(event, EventType.BusinessShared) {
    override fun buildProperties(): MutableMap<String, Any> {
        val props = super.buildProperties()
        props["shareMethod"] = AnalyticsKeys.shareMethodToString(event.shareMethod)
        return props
    }
}
