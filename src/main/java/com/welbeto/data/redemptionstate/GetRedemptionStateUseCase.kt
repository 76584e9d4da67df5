/*
 * Fetches an offer's redemption state for a session and adjusts it so callers see only usable
 * transitions, or a reason why none apply. executeAuthorized delegates to resolveRedemptionState.
 * That method reads the repository state and audience config, then applies checks in a fixed
 * order, and each check may return early. The final state is posted as OfferStateRefreshedEvent
 * and returned.
 */
package com.welbeto.data.redemptionstate

import com.welbeto.common.bus.EventBus
import com.welbeto.common.model.RedemptionAudienceConfig
import com.welbeto.data.redemption4.RedemptionRepository
import com.welbeto.data.usecase.RestartSessionUseCase
import com.welbeto.data.session2.AuthorizedUseCase
import com.welbeto.data.session2.GetSessionUseCase
import com.welbeto.data.session2.RefreshSessionUseCase
import com.welbeto.domain.data.RedemptionDisabilityReason
import com.welbeto.domain.data.RedemptionState
import com.welbeto.domain.data.RedemptionStateRequestParams
import com.welbeto.domain.data.RedemptionStateType
import com.welbeto.domain.data.Session
import com.welbeto.domain.event.OfferStateRefreshedEvent

class GetRedemptionStateUseCase(
    private val redemptionRepository: RedemptionRepository,
    private val eventBus: EventBus,
    getSession: GetSessionUseCase,
    refreshSession: RefreshSessionUseCase,
    restartSession: RestartSessionUseCase
) : AuthorizedUseCase<RedemptionState, RedemptionStateRequestParams>(
    getSession,
    refreshSession,
    restartSession
) {

    override val name: String = "GetRedemptionState"

    override suspend fun executeAuthorized(session: Session, params: RedemptionStateRequestParams?): RedemptionState {
        val redemptionState = resolveRedemptionState(session, params)
        // The !! cannot fail here because resolveRedemptionState already throws for null params;
        // the event is posted only when resolution succeeds.
        eventBus.post(OfferStateRefreshedEvent(params!!.offerId, redemptionState))
        return redemptionState
    }

    private suspend fun resolveRedemptionState(
        session: Session,
        parameters: RedemptionStateRequestParams?
    ): RedemptionState {
        if (parameters == null) {
            throw IllegalArgumentException("RedemptionStateRequestParams are required to get the redeem state")
        }
        val redemptionState = redemptionRepository.getRedemptionState(session, parameters)
        val audienceConfig = redemptionRepository.audienceConfig
        // Verified demands a verified session and Identified an identified one; any other config
        // never requires authentication.
        val authRequired = when (audienceConfig) {
            RedemptionAudienceConfig.Verified -> !session.isVerified
            RedemptionAudienceConfig.Identified -> !session.isIdentified
            else -> false
        }
        // This check runs first, so a Redeemed state for an unverified session under Verified
        // config still comes back with reason AuthenticationRequired.
        if (authRequired) {
            return redemptionState.copy(reason = RedemptionDisabilityReason.AuthenticationRequired)
        }
        if (redemptionState.type == RedemptionStateType.Redeemed) {
            return redemptionState
        }
        if (redemptionState.type == RedemptionStateType.Unknown) {
            return redemptionState.copy(reason = RedemptionDisabilityReason.NotSupported)
        }
        // A non-redeemable state is returned as given, keeping the repository's transitions and
        // reason.
        if (!redemptionState.redeemable) {
            return redemptionState
        }
        val validTransitions =
            redemptionState.transitions.filter { transition ->
                RedemptionTransitionFilter.isSupportedTransition(transition)
            }
        // Example: if every transition has an Unknown target or argument, the result carries an
        // empty transitions array and reason NotSupported.
        if (validTransitions.isEmpty()) {
            return redemptionState.copy(
                transitions = validTransitions.toTypedArray(),
                reason = RedemptionDisabilityReason.NotSupported
            )
        }
        // Put each transition's arguments into their natural order
        validTransitions.forEach { redemptionStateTransition ->
            redemptionStateTransition.args.sort()
        }
        // Only the filtered transitions are returned; the reason stays as the repository set it.
        return redemptionState.copy(transitions = validTransitions.toTypedArray())
    }
}
