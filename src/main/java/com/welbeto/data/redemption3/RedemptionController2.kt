/*
 * Defines a callback-based API for reading and transitioning redemption state and for getting
 * device location, with separate cancel calls for the state request and the transition.
 */
package com.welbeto.data.redemption3

import com.welbeto.domain.data.GeoLocation
import com.welbeto.domain.data.RedemptionState
import com.welbeto.domain.data.RedemptionStateRequestParams
import com.welbeto.domain.data.params.TransitionStateRequestParams

interface RedemptionController2 {
    fun cancelRedemptionRequest()
    fun getRedemptionState(params: RedemptionStateRequestParams, onResult: (RedemptionState) -> Unit, onError: (Throwable) -> Unit)
    /**
     * Only this call takes an onCanceled callback alongside the result and error callbacks.
     */
    fun transitionRedemptionState(
        params: TransitionStateRequestParams, onResult: (RedemptionState) -> Unit, onError: (Throwable) -> Unit, onCanceled: () -> Unit
    )
    fun getDeviceLocation(onResult: (GeoLocation?) -> Unit, onError: (Throwable) -> Unit)
    fun cancelTransition()
}
