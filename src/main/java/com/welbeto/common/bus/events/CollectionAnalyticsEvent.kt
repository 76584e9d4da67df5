/*
 * Sealed base for collection analytics events, each keyed by a collectionId.
 */
package com.welbeto.common.bus.events

sealed class CollectionAnalyticsEvent(val collectionId: String) : AnalyticsEvent()
