/*
 * Declares the remote calls for redemption state: fetching the current state and moving it to a
 * new one. Both suspend and take a Session, and transitions may throw JSONException.
 */
package com.welbeto.data.redemption

import com.welbeto.domain.data.RedemptionState
import com.welbeto.domain.data.RedemptionStateRequestParams
import com.welbeto.domain.data.Session
import com.welbeto.domain.data.params.TransitionStateRequestParams
import org.json.JSONException

interface RedemptionRemote {
    suspend fun fetchState(session: Session, params: RedemptionStateRequestParams): RedemptionState

    @Throws(JSONException::class)
    suspend fun transitionState(session: Session, params: TransitionStateRequestParams): RedemptionState
}
