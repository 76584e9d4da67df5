/*
 * Pairs a flag for being within schedule with a display label.
 */
package com.welbeto.domain.data

data class OfferStatusSchedule(val withinSchedule: Boolean, val label: String)
