/*
 * Wraps one RedemptionRemote in a single RemoteRedemptionService that both getters return. It also
 * holds the audience config that RedemptionRepository reads.
 */
package com.welbeto.data.redemption

import com.welbeto.common.model.RedemptionAudienceConfig

class RedemptionServiceFactory constructor(
    remote: RedemptionRemote,
    val redemptionRequiresMinimumAudienceId: RedemptionAudienceConfig
) {
    private val remoteService = RemoteRedemptionService(remote)
    fun getStateService(): RedemptionStateService {
        return remoteService
    }

    fun getTransitionService(): RedemptionStateService {
        return remoteService
    }
}
