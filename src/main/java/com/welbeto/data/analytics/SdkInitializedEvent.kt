/*
 * SDK-initialized event that is not session tracked; its payload has no properties key.
 */
package com.welbeto.data.analytics

class SdkInitializedEvent : AnalyticsEvent2(EventType.SDKInitialized) {
    override fun buildProperties(): MutableMap<String, Any> {
        return mutableMapOf()
    }
    override val isSessionTracked: Boolean
        get() = false
    override val hasProperties: Boolean
        get() = false
}
