/*
 * Bus event pairing an offer id with its refreshed redemption state.
 */
package com.welbeto.domain.event

import com.welbeto.common.bus.Event
import com.welbeto.domain.data.RedemptionState

class OfferStateRefreshedEvent(
    val offerId: String,
    val newState: RedemptionState,
): Event
