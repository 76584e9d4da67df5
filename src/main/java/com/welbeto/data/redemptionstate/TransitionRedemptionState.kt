/*
 * Moves an offer's redemption to a new state for an authorized session, then reads back the state
 * that results. executeAuthorized checks the params, copies them with the device's last known
 * location, and asks the repository to perform the transition. If that call fails, it posts an
 * error analytics event and rethrows. On success it fetches the fresh redemption state by offer
 * and location, posts a state-changed event, and posts a redeemed event when the new state is
 * named "redeemed". The three session use cases are handed only to the AuthorizedUseCase base
 * class.
 */
package com.welbeto.data.redemptionstate

import com.welbeto.common.bus.EventBus
import com.welbeto.common.bus.events.OfferRedeemedAnalyticsEvent
import com.welbeto.common.bus.events.OfferStateChangeErrorAnalyticsEvent
import com.welbeto.common.bus.events.OfferStateChangedAnalyticsEvent
import com.welbeto.data.location2.GetLastKnownDeviceLocation
import com.welbeto.data.redemption4.RedemptionRepository
import com.welbeto.data.session2.AuthorizedUseCase
import com.welbeto.data.session2.GetSessionUseCase
import com.welbeto.data.session2.RefreshSessionUseCase
import com.welbeto.data.usecase.RestartSessionUseCase
import com.welbeto.domain.data.RedemptionState
import com.welbeto.domain.data.RedemptionStateRequestParams
import com.welbeto.domain.data.Session
import com.welbeto.domain.data.params.TransitionStateRequestParams

class TransitionRedemptionState(
    private val redemptionRepository: RedemptionRepository,
    private val getRedemptionState: GetRedemptionStateUseCase,
    private val getLastKnownDeviceLocation: GetLastKnownDeviceLocation,
    private val eventBus: EventBus,
    getSession: GetSessionUseCase,
    refreshSession: RefreshSessionUseCase,
    restartSession: RestartSessionUseCase,
) : AuthorizedUseCase<RedemptionState, TransitionStateRequestParams>(
    getSession,
    refreshSession,
    restartSession
) {
    /**
     * Fixed label for this use case.
     */
    override val name: String
        get() = "TransitionRedemptionState"

    override suspend fun executeAuthorized(
        session: Session,
        params: TransitionStateRequestParams?
    ): RedemptionState {
        // A null params fails here with IllegalArgumentException, before any validation, location
        // lookup or repository call.
        require(params != null) { "TransitionStateRequestParams are required" }

        // The current state's usability is checked before the arguments, so an unusable state is
        // reported even when arguments are also missing.
        if (!params.state.isUsable)
            throw RedemptionTransitionException("Transition is not currently allowed.")

        // Every required argument of the transition must be supplied with a value
        params.transition.args.forEach { arg ->
            if (
                params.args.firstOrNull { it.type == arg.type }?.value == null &&
                arg.required
            ) {
                // Only the first supplied entry of a matching type is checked. If two entries
                // share a type and the first has a null value, this still throws even when a later
                // entry has a value.
                throw RedemptionStateException("Required argument was not found. Please provide ${arg.type.name} to transition this redemption state")
            }
        }

        // copy leaves the caller's params unchanged. Every later step, including the analytics
        // events, reads from updatedParams.
        val updatedParams = params.copy(
            geoLocation = getLastKnownDeviceLocation.execute()
        )
        try {
            // Any return value is ignored; the resulting state is read separately below.
            redemptionRepository.transitionState(session, updatedParams)
        } catch (throwable: Throwable) {
            // Both of the last two fields get throwable.message.toString(), so a null message is
            // sent as the text "null".
            eventBus.post(
                OfferStateChangeErrorAnalyticsEvent(
                    updatedParams.offerId,
                    updatedParams.locationId,
                    updatedParams.state.name,
                    updatedParams.transition.index.toString(),
                    throwable.message.toString(),
                    throwable.message.toString()
                )
            )

            // The original throwable is rethrown, so the caller sees the repository's failure and
            // no state is fetched.
            throw throwable
        }

        return getRedemptionState.execute(
            RedemptionStateRequestParams(
                updatedParams.offerId,
                updatedParams.locationId
            )
        ).also {
            // The new state's name comes first, followed by the name of the state the transition
            // started from.
            eventBus.post(
                OfferStateChangedAnalyticsEvent(
                    updatedParams.offerId,
                    updatedParams.locationId,
                    it.name,
                    updatedParams.state.name
                )
            )
            // The match is exact and case-sensitive.
            if (it.name == "redeemed") {
                // For example, action "Phone" maps to "call", and any name not listed maps to
                // "unknown".
                val redemptionType = when (it.meta.action.name) {
                    "Default" -> "present"
                    "Phone" -> "call"
                    "Url" -> "website"
                    else -> "unknown"
                }

                eventBus.post(
                    OfferRedeemedAnalyticsEvent(
                        updatedParams.offerId,
                        updatedParams.businessId,
                        updatedParams.locationId,
                        redemptionType
                    )
                )
            }
        }
    }
}
