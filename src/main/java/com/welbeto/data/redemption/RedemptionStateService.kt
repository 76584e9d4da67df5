/*
 * The service contract for reading and transitioning redemption state. Its signatures match
 * RedemptionRemote's, so an implementation can forward calls directly, and transitions may throw
 * JSONException.
 */
package com.welbeto.data.redemption

import com.welbeto.domain.data.RedemptionState
import com.welbeto.domain.data.RedemptionStateRequestParams
import com.welbeto.domain.data.Session
import com.welbeto.domain.data.params.TransitionStateRequestParams
import org.json.JSONException

interface RedemptionStateService {
    suspend fun fetchState(session: Session, params: RedemptionStateRequestParams): RedemptionState

    @Throws(JSONException::class)
    suspend fun transitionState(session: Session, params: TransitionStateRequestParams): RedemptionState
}
