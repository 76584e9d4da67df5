/*
 * Groups optional per-profile and global limits, each with a per-window variant.
 */
package com.welbeto.domain.data

data class OfferLimits(
    val perProfile: OfferLimit?,
    val perProfilePerWindow: OfferLimit?,
    val global: OfferLimit?,
    val globalPerWindow: OfferLimit?,
)
