package com.welbeto.common.bus.events

/**
 * Fires after the SDK is initialized.
 */
class SdkInitializedAnalyticsEvent(val integrationKey: String) : AnalyticsEvent()
