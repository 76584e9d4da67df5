/*
 * Immutable request data for a redemption state transition, naming the offer, business, location,
 * transition and its arguments.
 */
package com.welbeto.domain.data.params

import com.welbeto.domain.data.GeoLocation
import com.welbeto.domain.data.RedemptionState
import com.welbeto.domain.data.RedemptionStateTransition
import com.welbeto.domain.data.RedemptionStateTransitionValueArg

data class TransitionStateRequestParams @JvmOverloads constructor(
    val state: RedemptionState,
    val offerId: String,
    val businessId: String,
    val locationId: String,
    val transition: RedemptionStateTransition,
    val args: List<RedemptionStateTransitionValueArg<*>>,
    val geoLocation: GeoLocation? = null
)
