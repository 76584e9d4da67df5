/*
 * Sealed root for analytics events, so a when over AnalyticsEvent can be exhaustive.
 */
package com.welbeto.common.bus.events

import com.welbeto.common.bus.Event

sealed class AnalyticsEvent : Event
