/*
 * Drives one offer's redemption at one location through a RedemptionController obtained from
 * client.redeem. redeem creates, refreshes or replaces the controller, and bindController routes
 * its callbacks into LiveData for display state, prompts, loading, errors and navigation.
 * continueRedemption asks the controller to advance, recording awaitingTransition and
 * pendingTransition. handleState then uses them to emit one navigation command with
 * isAlreadyRedeemed false when a redeemed state arrives. Errors and cancellation clear the
 * awaiting flag, and the controller is disposed when replaced or when the view model is cleared.
 */
package com.welbeto.ui.redemption

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.welbeto.Client
import com.welbeto.domain.data.Location
import com.welbeto.domain.data.RedemptionDisabilityReason
import com.welbeto.domain.data.RedemptionState
import com.welbeto.domain.data.TransitionArgType
import com.welbeto.redemption.RedemptionController
import com.welbeto.redemption.RedemptionException
import com.welbeto.redemption.RedemptionExceptionReason
import com.welbeto.ui.common.BaseViewModel
import com.welbeto.ui.util.SingleLiveEvent

class RedemptionViewModel(private val client: Client) : BaseViewModel(client) {
    private var controller: RedemptionController? = null
    private var awaitingTransition = false
    private var pendingTransition: RedeemingValues? = null
    private val redemptionState = MutableLiveData<RedemptionState>()
    /**
     * Each posted RedemptionState is wrapped in a new RedemptionStateDisplayModel for observers.
     */
    val displayState: LiveData<RedemptionStateDisplayModel> = Transformations.map(redemptionState) { RedemptionStateDisplayModel(it) }
    private val promptEvents = SingleLiveEvent<PromptCommand>()
    val prompts: LiveData<PromptCommand> = promptEvents
    private val navigationEvents = SingleLiveEvent<RedeemedCommand>()
    val navigation: LiveData<RedeemedCommand> = navigationEvents
    private val errorEvents = SingleLiveEvent<RedemptionExceptionReason?>()
    val errors: LiveData<RedemptionExceptionReason?> = errorEvents
    private val loading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = loading
    var location: Location? = null
    var promptResolver: ((Any) -> Unit)? = null

    override fun cancel() {
        controller?.cancel()
    }

    fun refresh() {
        controller?.also {
            // While loading, refresh returns without touching the controller, so refreshes are
            // never requested during a load.
            if (loading.value == true) return@refresh
            it.refresh()
        }
    }

    /**
     * Clears the pending prompt and its resolver.
     */
    fun reset() {
        promptResolver = null
        // Observers of prompts receive null, which stands for no pending prompt.
        promptEvents.postValue(null)
    }

    fun continueRedemption() {
        val location = this.location ?: return
        val c = this.controller ?: return
        val state = redemptionState.value
        // Authentication failure is reported through the error path, which also clears
        // awaitingTransition, without asking the controller to advance.
        if (state?.disabilityReason() == RedemptionDisabilityReason.AuthenticationRequired) {
            this.handleError(RedemptionException(RedemptionExceptionReason.AuthenticationRequired))
            return
        }
        // An offer that is already redeemed navigates with isAlreadyRedeemed = true. Redeeming through
        // a transition uses false.
        if (state != null && state.isRedeemed()) {
            navigationEvents.postValue(
                RedeemedCommand(
                    state.meta.action,
                    state.meta.actionTarget,
                    c.offerId(),
                    c.locationId(),
                    isAlreadyRedeemed = true
                )
            )
            return
        }
        // Both values are set before the transition is requested, so that a redeemed state coming
        // from that transition is matched in handleState.
        awaitingTransition = true
        pendingTransition = RedeemingValues(location, c.offerId())
        c.transitionToNextState()
    }

    override fun onCleared() {
        controller?.also {
            it.dispose()
        }
        super.onCleared()
    }

    fun setLoading(value: Boolean) {
        loading.postValue(value)
    }

    private fun clearAwaitingTransition() {
        awaitingTransition = false
    }

    private fun postLoading(isMakingTransition: Boolean) {
        loading.postValue(isMakingTransition)
    }

    private fun postPrompt(type: TransitionArgType, resolver: (Any) -> Unit) {
        // The prompt carries the current location's name when a location is set.
        promptEvents.postValue(PromptCommand(type, location?.name ?: "", resolver))
    }

    private fun handleError(e: RedemptionException) {
        awaitingTransition = false
        errorEvents.postValue( e.reason )
    }

    private fun handleState(state: RedemptionState) {
        redemptionState.postValue(state)
        // Only the first redeemed state after continueRedemption navigates. Clearing the flag
        // makes later redeemed states update the display only.
        if (awaitingTransition && state.isRedeemed()) {
            awaitingTransition = false
            pendingTransition?.let {
                navigationEvents.postValue(
                    RedeemedCommand(
                        state.meta.action,
                        state.meta.actionTarget,
                        it.offerId,
                        it.location.id,
                        isAlreadyRedeemed = false
                    )
                )
            }
        }
    }

    private fun bindController(value: RedemptionController?) {
        controller = value
        // The registrations are chained with ?., so a null controller registers no callbacks.
        controller
            ?.onPromptRequired { type, resolver -> postPrompt(type, resolver) }
            ?.onRedemptionCanceled { clearAwaitingTransition() }
            ?.onError { e -> handleError(e) }
            ?.onStateChanged { state -> handleState(state) }
            ?.onLoading { isMakingTransition -> postLoading(isMakingTransition) }
    }

    fun redeem(offerId: String, businessId: String, location: Location?) {
        val currentController = this.controller
        // Example: while loading for location A, a call for A returns at once, but a call for B
        // goes on. With no controller and a non-null location, the ids differ.
        val isLocationUpdated = currentController?.locationId() != location?.id
        if (loading.value == true && !isLocationUpdated) {
            return
        }
        this.location = location
        // A null location disposes the current controller and starts no new redemption.
        if (location == null) {
            controller?.dispose()
            return
        }
        // The same offer at the same location refreshes the existing controller rather than
        // creating a new one.
        if (currentController != null && currentController.offerId() == offerId && currentController.locationId() == location.id) {
            currentController.refresh()
            return
        }
        currentController?.dispose()
        // Loading is shown before the new controller is bound; its onLoading callbacks then
        // overwrite this value.
        loading.postValue(true)
        bindController(client.redeem(offerId, businessId, location.id))
    }
}
