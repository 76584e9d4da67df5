/*
 * Implements the redemption4 repository by delegating fetches and transitions to services from
 * RedemptionServiceFactory. The factory is asked for the service again on every call.
 */
package com.welbeto.data.redemption

import com.welbeto.common.model.RedemptionAudienceConfig
import com.welbeto.domain.data.RedemptionState
import com.welbeto.domain.data.RedemptionStateRequestParams
import com.welbeto.domain.data.Session
import com.welbeto.domain.data.params.TransitionStateRequestParams
import org.json.JSONException

class RedemptionRepository(private val factory: RedemptionServiceFactory) : com.welbeto.data.redemption4.RedemptionRepository {

    /**
     * Set once from the factory's config when the repository is built. Because this is a var,
     * later assignments change only this property and never the factory's value.
     */
    override var audienceConfig: RedemptionAudienceConfig = factory.redemptionRequiresMinimumAudienceId

    override suspend fun getRedemptionState(session: Session, params: RedemptionStateRequestParams): RedemptionState {
        return factory.getStateService().fetchState(session, params)
    }

    @Throws(JSONException::class)
    override suspend fun transitionState(session: Session, params: TransitionStateRequestParams): RedemptionState {
        return factory.getTransitionService().transitionState(session, params)
    }
}
