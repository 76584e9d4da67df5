/*
 * Fired when a single collection is viewed, carrying only that collection's ID.
 */
package com.welbeto.common.bus.events

class CollectionViewedAnalyticsEvent(collectionId: String) : CollectionAnalyticsEvent(collectionId)
