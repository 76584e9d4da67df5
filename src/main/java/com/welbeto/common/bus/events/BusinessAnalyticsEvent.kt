/*
 * Sealed base for business analytics events; locationIds is null when no locations are given.
 */
package com.welbeto.common.bus.events

sealed class BusinessAnalyticsEvent(
    val businessId: String,
    val locationIds: Array<String>?
) : AnalyticsEvent()
