/*
 * Forwards both redemption operations unchanged to the wrapped RedemptionRemote. It adds no
 * caching, mapping or error handling, so any JSONException from a transition reaches the caller as
 * is.
 */
package com.welbeto.data.redemption

import com.welbeto.domain.data.RedemptionState
import com.welbeto.domain.data.RedemptionStateRequestParams
import com.welbeto.domain.data.Session
import com.welbeto.domain.data.params.TransitionStateRequestParams
import org.json.JSONException

class RemoteRedemptionService(private val remote: RedemptionRemote) : RedemptionStateService {
    override suspend fun fetchState(session: Session, params: RedemptionStateRequestParams): RedemptionState {
        return remote.fetchState(session, params)
    }

    @Throws(JSONException::class)
    override suspend fun transitionState(session: Session, params: TransitionStateRequestParams): RedemptionState {
        return remote.transitionState(session, params)
    }
}
