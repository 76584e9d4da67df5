/*
 * Data access for redemption use cases: a mutable audience config plus suspend calls that fetch or
 * transition an offer's redemption state.
 */
package com.welbeto.data.redemption4

import com.welbeto.common.model.RedemptionAudienceConfig
import com.welbeto.domain.data.RedemptionState
import com.welbeto.domain.data.RedemptionStateRequestParams
import com.welbeto.domain.data.Session
import com.welbeto.domain.data.params.TransitionStateRequestParams
import org.json.JSONException

interface RedemptionRepository {
    /**
     * GetRedemptionStateUseCase reads this to decide whether the session lacks the required
     * authentication.
     */
    var audienceConfig: RedemptionAudienceConfig

    suspend fun getRedemptionState(
        session: Session,
        params: RedemptionStateRequestParams
    ): RedemptionState

    @Throws(JSONException::class)
    suspend fun transitionState(session: Session, params: TransitionStateRequestParams): RedemptionState
}
