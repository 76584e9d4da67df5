package com.welbeto.ui.redemption

import com.welbeto.domain.data.Location

/**
 * Holds the location and offer id used while redeeming an offer.
 */
internal data class RedeemingValues(val location: Location, val offerId: String)
