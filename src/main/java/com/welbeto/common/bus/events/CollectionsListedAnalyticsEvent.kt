/*
 * Fired when collections are listed; tag may be null when no tag applies.
 */
package com.welbeto.common.bus.events

class CollectionsListedAnalyticsEvent(val tag: String?) : AnalyticsEvent()
