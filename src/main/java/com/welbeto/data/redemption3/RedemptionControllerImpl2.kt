/*
 * Implements RedemptionController2 by launching use cases with the caller's lambdas wrapped in
 * CallbackCompletable. The state request and the transition each store their returned
 * JobCancellable in redemptionJob or transitionJob, and the matching cancel method acts on that
 * stored handle.
 */
package com.welbeto.data.redemption3

import com.welbeto.data.client.JobCancellable
import com.welbeto.data.location2.GetCurrentOrLastKnownLocation
import com.welbeto.data.provider.CallbackCompletable
import com.welbeto.data.provider.launch
import com.welbeto.data.redemptionstate.GetRedemptionStateUseCase
import com.welbeto.data.redemptionstate.TransitionRedemptionState
import com.welbeto.domain.data.GeoLocation
import com.welbeto.domain.data.RedemptionState
import com.welbeto.domain.data.RedemptionStateRequestParams
import com.welbeto.domain.data.params.GetDeviceLocationParams
import com.welbeto.domain.data.params.TransitionStateRequestParams

class RedemptionControllerImpl2(
    private val getCurrentOrLastKnownLocation: GetCurrentOrLastKnownLocation,
    private val getRedemptionStateUseCase: GetRedemptionStateUseCase,
    private val transitionRedemptionStateUseCase: TransitionRedemptionState
) : RedemptionController2 {

    /**
     * Only the latest handle is kept: a new launch overwrites it without cancelling the earlier
     * job. Cancel therefore reaches only the most recent launch and does nothing before the first
     * one.
     */
    var redemptionJob: JobCancellable? = null
    var transitionJob: JobCancellable? = null

    override fun cancelRedemptionRequest() {
        redemptionJob?.cancel()
    }

    override fun cancelTransition() {
        transitionJob?.cancel()
    }

    override fun getRedemptionState(
        params: RedemptionStateRequestParams, onResult: (RedemptionState) -> Unit, onError: (Throwable) -> Unit
    ) {
        redemptionJob = getRedemptionStateUseCase.launch(
            params, CallbackCompletable(onResult, onError)
        )
    }

    override fun getDeviceLocation(onResult: (GeoLocation?) -> Unit, onError: (Throwable) -> Unit) {
        // The location request is launched with GetDeviceLocationParams(false, true) and its
        // handle is not stored, so neither cancel method can stop it.
        getCurrentOrLastKnownLocation.launch(
            GetDeviceLocationParams(false, true),
            CallbackCompletable(onResult, onError)
        )
    }

    override fun transitionRedemptionState(
        params: TransitionStateRequestParams,
        onResult: (RedemptionState) -> Unit,
        onError: (Throwable) -> Unit,
        onCanceled: () -> Unit
    ) {
        // onCanceled is passed into CallbackCompletable here, while getRedemptionState passes only
        // the result and error callbacks.
        transitionJob = transitionRedemptionStateUseCase.launch(
            params, CallbackCompletable(onResult, onError, onCanceled)
        )
    }
}
