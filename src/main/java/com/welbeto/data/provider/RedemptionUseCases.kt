/*
 * Supplies a redemption-state query use case and a state-transition use case over one redemption
 * repository and event bus, each built lazily and only once.
 */
package com.welbeto.data.provider

import com.welbeto.common.bus.EventBus
import com.welbeto.data.redemption4.RedemptionRepository
import com.welbeto.data.redemptionstate.GetRedemptionStateUseCase
import com.welbeto.data.redemptionstate.TransitionRedemptionState

class RedemptionUseCases(
    private val useCaseFactory: ServiceLocator,
    private val redemptionRepository: RedemptionRepository,
    private val eventBus: EventBus
) {

    /**
     * Redemption use case
     */
    private val lazyRedemptionQueryUseCase = lazy {
        GetRedemptionStateUseCase(
            redemptionRepository,
            eventBus,
            useCaseFactory.sessionDataSource,
            useCaseFactory.deviceUseCases,
            useCaseFactory.deviceService
        )
    }

    val redemptionQueryUseCase get() = lazyRedemptionQueryUseCase.value

    private val lazyRedemptionUseCase = lazy {
        // Gets the shared query instance through redemptionQueryUseCase, so reading
        // redemptionUseCase first also builds the query use case; unlike the query, it also needs
        // the profile locator.
        TransitionRedemptionState(
            redemptionRepository,
            redemptionQueryUseCase,
            useCaseFactory.profileLocator,
            eventBus,
            useCaseFactory.sessionDataSource,
            useCaseFactory.deviceUseCases,
            useCaseFactory.deviceService
        )
    }

    val redemptionUseCase get() = lazyRedemptionUseCase.value

}
