/*
 * Holds the offer, the selected location, the current redemption display state, a loading flag,
 * the prompt visibility, and one-shot events and snackbar messages for the redemption UI. On
 * construction it requests the session once to fill identified. joinRewards sends the offer, its
 * business and the selected location to the client, then reports the outcome through events or
 * messages. onStateChanged compares each incoming state with the previous one for punch card
 * offers, emitting REWARDS_UNLOCKED or PUNCH_EARNED before storing it. Both pending client
 * requests are cancelled in onCleared.
 */
package com.welbeto.ui.redemption

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.welbeto.Cancellable
import com.welbeto.Client
import com.welbeto.Completable
import com.welbeto.WelbeTo
import com.welbeto.common.exceptions.IdentificationRequiredException
import com.welbeto.domain.data.Business
import com.welbeto.domain.data.Flag
import com.welbeto.domain.data.Location
import com.welbeto.domain.data.Offer
import com.welbeto.domain.data.RedemptionStateType
import com.welbeto.domain.data.Session
import com.welbeto.ui.R
import com.welbeto.ui.common.DistinctLiveData
import com.welbeto.ui.databinding.BindingString
import com.welbeto.ui.databinding.ResourceBindingString
import com.welbeto.ui.util.SingleLiveEvent
import com.welbeto.ui.util.SnackbarMessageLiveEvent

class RedemptionSharedViewModel(private val client: Client) : ViewModel() {
    private var sessionRequest: Cancellable? = null
    private var joinRewardsRequest: Cancellable? = null
    val offer = MutableLiveData<Offer>()
    val selectedLocation = DistinctLiveData<Location?>(LocationIdComparator)
    private val mutableState = MutableLiveData<RedemptionStateDisplayModel>()
    val state: LiveData<RedemptionStateDisplayModel> = mutableState
    val events = SingleLiveEvent<RedemptionEvent>()
    private val loading = MutableLiveData<Boolean>()
    val loadingState: LiveData<Boolean> = loading
    val messages = SnackbarMessageLiveEvent()
    val identified = ObservableField(false)
    /**
     * Recomputed on every offer change; it is null when the offer has no business or no business
     * short name.
     */
    val joinButtonText: LiveData<BindingString?> =
        Transformations.map(offer) { buildJoinButtonText(it) }
    private val promptVisible = MutableLiveData<Boolean>()
    val promptVisibleState: LiveData<Boolean> = promptVisible
    val business: Business? get() = offer.value?.business

    var canChangeState : Boolean = true

    /**
     * The session request starts as soon as the view model is built, and the prompt starts visible
     * and not loading. Values are posted, so observers see them on a later main-thread pass.
     */
    init {
        loadSession()
        promptVisible.postValue(true)
        loading.postValue(false)
    }

    private fun loadSession() {
        sessionRequest = client.getSession(object : Completable<Session> {
            override fun onResult(result: Session) {
                if (result != null) {
                    identified.set(result.isIdentified)
                }
            }

            // identified stays at its initial false on failure, because loadSession is only called
            // from init.
            override fun onError(e: Throwable) {
                // Session errors are ignored
            }
        })
    }

    fun joinRewards() {
        // A missing offer id or business id returns silently, without any message.
        val offerId = offer.value?.id ?: return
        val businessId = offer.value?.business?.id ?: return
        // Only the selected location is sent, as a one-element array. With no selection, or a
        // selection without an id, a failure snackbar is shown and the client is not called.
        val locationIds = selectedLocation.value?.id?.let { arrayOf(it) }
        if (locationIds == null || locationIds.isEmpty()) {
            messages.postValue(R.string.lmg_join_rewards_error_failed)
            return
        }
        loading.postValue(true)
        // Any earlier join request still held is cancelled before the new one is started and
        // stored.
        joinRewardsRequest?.cancel()
        joinRewardsRequest = client.joinRewards(offerId, businessId, locationIds, object : Completable<Boolean> {
            override fun onResult(result: Boolean) {
                loading.postValue(false)
                events.postValue(RedemptionEvent.JOINED_TO_REWARDS)
            }

            override fun onError(e: Throwable) {
                loading.postValue(false)
                // An identification failure shows the authentication prompt and calls the global
                // client's authenticationListener, if one is set.
                if (e is IdentificationRequiredException) {
                    messages.postValue(R.string.lmg_join_rewards_authentication_prompt_message)
                    WelbeTo.client().authenticationListener?.onUserAuthenticationRequired()
                } else {
                    messages.postValue(R.string.lmg_join_rewards_error_failed)
                }
            }
        })
    }

    fun hidePrompt() {
        promptVisible.postValue(false)
    }

    fun showPrompt() {
        promptVisible.postValue(true)
    }

    private fun buildJoinButtonText(offer: Offer): BindingString? {
        val businessName = offer.business?.shortName ?: return null
        return ResourceBindingString(R.string.lmg_action_join_business_rewards, businessName)
    }

    /**
     * The offer is posted, so offer.value and joinButtonText update later on the main thread, not
     * within this call.
     */
    fun loadOffer(offer: Offer, couldChangeState: Boolean) {
        this.canChangeState = couldChangeState
        this.offer.postValue(offer)
    }

    /**
     * A null state, or the first state when none is stored yet, is posted without events. Example
     * for a punch card offer: stored Progress with 3 punches and incoming Progress with 4 gives
     * PUNCH_EARNED. Stored Progress or Default and incoming Ready with a total of 10 gives
     * REWARDS_UNLOCKED.
     */
    fun onStateChanged(state: RedemptionStateDisplayModel?) {
        if (state != null) {
            // This reads the last delivered value, so a state posted but not yet delivered is not
            // the one compared against.
            val currentState = mutableState.value
            if (currentState != null) {
                offer.value?.let { currentOffer ->
                    if (currentOffer.flag == Flag.PunchCard) {
                        val newState = state.state
                        // A missing punch card total counts as 0, so a Ready state without a
                        // positive total emits no unlock event.
                        if (newState.type == RedemptionStateType.Ready &&
                            (state.punchCardProgressTotal ?: 0) > 0 &&
                            (currentState.state.type == RedemptionStateType.Progress || currentState.state.type == RedemptionStateType.Default)) {
                            events.postValue(RedemptionEvent.REWARDS_UNLOCKED)
                            mutableState.postValue(state)
                            // Returning here keeps the state from being posted a second time
                            // below.
                            return
                        } else {
                            val currentProgress = state.punchCardProgressCurrent
                            val oldProgress = currentState.punchCardProgressCurrent
                            // Equal or lower progress, or a null count on either side, emits
                            // nothing.
                            if (newState.type == RedemptionStateType.Progress &&
                                currentProgress != null && oldProgress != null) {
                                if (currentProgress > oldProgress) {
                                    events.postValue(RedemptionEvent.PUNCH_EARNED)
                                }
                            }
                        }
                    }
                }
            }
        }
        mutableState.postValue(state)
    }

    override fun onCleared() {
        sessionRequest?.cancel()
        joinRewardsRequest?.cancel()
        super.onCleared()
    }

    /**
     * Loading is cleared here directly, without waiting for a callback from the cancelled request.
     */
    fun cancelJoin() {
        loading.postValue(false)
        joinRewardsRequest?.cancel()
    }

    /**
     * Two locations count as equal when their ids match, including when both are null or both ids
     * are null.
     */
    private object LocationIdComparator: Function2<Location?, Location?, Boolean> {
        override fun invoke(p1: Location?, p2: Location?): Boolean {
            return p1?.id == p2?.id
        }
    }
}
