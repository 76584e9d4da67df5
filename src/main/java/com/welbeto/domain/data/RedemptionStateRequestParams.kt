/*
 * Pairs an offer id with a location id as request parameters.
 */
package com.welbeto.domain.data

data class RedemptionStateRequestParams(
    val offerId: String,
    val locationId: String
)
