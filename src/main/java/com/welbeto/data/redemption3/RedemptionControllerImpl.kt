/*
 * Runs one offer's redemption as a state machine: it loads the server state through `runner`,
 * schedules reloads from the state's timers, and tries the state's transitions one at a time by
 * index. A transition goes `transitionToNextState` → `performTransition` → `argsReady`. A missing
 * prompt, PIN or location value starts a request and returns early, and the answer re-enters
 * `performTransition` until every argument is present and the transition is sent. A failed
 * validation moves on to the next transition through `advanceOrFail` and reports an error only
 * when none remain. Callbacks are set through chained `on*` methods, and most of them are invoked
 * from coroutines posted to the main dispatcher, so they run after the calling method returns.
 */
package com.welbeto.data.redemption3

import com.welbeto.domain.data.GeoLocation
import com.welbeto.domain.data.RedemptionDisabilityReason
import com.welbeto.domain.data.RedemptionState
import com.welbeto.domain.data.RedemptionStateRequestParams
import com.welbeto.domain.data.RedemptionStateTransition
import com.welbeto.domain.data.RedemptionStateTransitionArg
import com.welbeto.domain.data.RedemptionStateTransitionValueArg
import com.welbeto.domain.data.RedemptionStateType
import com.welbeto.domain.data.TransitionArgType
import com.welbeto.domain.data.toLngLatArray
import com.welbeto.domain.data.params.TransitionStateRequestParams
import com.welbeto.redemption.RedemptionController
import com.welbeto.redemption.RedemptionException
import com.welbeto.redemption.RedemptionExceptionReason
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * `locationId` and the two permission hooks are mutable. `handleError` calls the hooks when a
 * location error asks for permission or precise location, and it skips them when they are null.
 */
class RedemptionControllerImpl(
    private val runner: RedemptionController2,
    private val offerId: String,
    private val businessId: String,
    private var locationId: String,
    private var requestLocationPermissions: (() -> Unit)?,
    private var enablePreciseLocation: (() -> Unit)?
) : RedemptionController {
    override fun businessId(): String {
        return businessId
    }

    /**
     * Stops the refresh timer and any in-flight state or transition request, puts the transition
     * index back at 0 and turns the loading indicator off.
     */
    override fun cancel() {
        cancelRefresh()
        runner.cancelRedemptionRequest()
        runner.cancelTransition()
        restart()
        loadingCallback?.invoke(false)
    }

    /**
     * Clearing the callbacks after `cancel` makes coroutines that were already posted
     * (`notifyState`, `handleError`) find null callbacks when they run. Errors raised then are
     * kept in `pendingError` instead of being delivered.
     */
    override fun dispose() {
        cancel()
        canceledCallback = null
        errorCallback = null
        promptCallback = null
        stateCallback = null
        loadingCallback = null
    }

    override fun locationId(): String {
        return locationId
    }

    override fun offerId(): String {
        return offerId
    }

    private var state: RedemptionState? = null
    /**
     * A newly registered listener gets the current state replayed at once if one has loaded. The
     * replay goes through `notifyState`, so it also clears collected arguments and turns loading
     * off.
     */
    override fun onStateChanged(callback: (state: RedemptionState) -> Unit): RedemptionController {
        stateCallback = callback
        state?.let { currentState ->
            notifyState(currentState)
        }
        return this
    }

    override fun refresh() {
        refreshWith(null)
    }

    /**
     * Does nothing while a transition is in progress or before the first state arrives.
     */
    override fun transitionToNextState() {
        if (transitioning) {
            return
        }
        if (state == null) {
            return
        }

        val currentState = state // safely capture the current state

        // `getOrNull` gives null when the index is past the end, for example index 2 on a state
        // with two transitions. The method then returns without showing loading.
        currentTransition = currentState?.transitions?.getOrNull(transitionIndex)

        if (currentTransition == null) {
            return
        }

        loadingCallback?.invoke(true)
        // Set before `performTransition` so that a repeated call made while this one is still
        // collecting arguments returns early.
        transitioning = true
        performTransition()

    }

    /**
     * Position in the current state's `transitions` list to try next. `advanceOrFail` raises it
     * after a validation failure, and it goes back to 0 on restart, on a new state result, or when
     * no transitions are left.
     */
    private var transitionIndex = 0
    private var currentTransition: RedemptionStateTransition? = null
    private var transitioning = false
    /**
     * Keeps a second device-location request from starting while one is still outstanding. Both
     * the result path and the error path clear it.
     */
    private var locationPending = false

    /**
     * A null state is stored but neither schedules a refresh nor notifies listeners.
     */
    private fun setState(newState: RedemptionState?) {
        state = newState
        if (newState != null) {
            scheduleRefresh(newState)
            notifyState(newState)
        }
    }

    /**
     * Keeps `transitionIndex`, so a retry can continue from the same or the next transition.
     */
    private fun clearArgs() {
        transitioning = false
        argValues.clear()
    }

    /**
     * Does the same steps as `restart`. It is used when a required prompt answer is rejected.
     */
    private fun resetState() {
        transitioning = false
        argValues.clear()
        transitionIndex = 0
    }

    private fun restart() {
        clearArgs()
        transitionIndex = 0
    }

    /**
     * For example, three transitions at index 1 gives 2 < 3, which is true; at index 2 it is
     * false. Without a state the size counts as 0, so the result is false.
     */
    private fun hasNextTransition(): Boolean {
        return transitionIndex + 1 < (state?.transitions?.size ?: 0)
    }

    private var promptCallback: ((type: TransitionArgType, cb: (value: Any) -> Unit) -> Unit)? = null
    private var errorCallback: ((error: RedemptionException) -> Unit)? = null
    private var canceledCallback: (() -> Unit)? = null
    private var stateCallback: ((state: RedemptionState) -> Unit)? = null
    private var loadingCallback: ((running: Boolean) -> Unit)? = null
    private var pendingError: RedemptionException? = null
    /**
     * Values gathered for `currentTransition`, matched to arguments by type. A copy is sent with
     * the request.
     */
    private var argValues: MutableList<RedemptionStateTransitionValueArg<*>> = mutableListOf()
    /**
     * Holds at most one pending refresh, because every scheduling path cancels it first.
     */
    private val scheduler = DelayedTask()

    /**
     * The first load starts during construction, before any callback can be registered. Its state
     * is replayed by `onStateChanged`, and an error is kept in `pendingError` until `onError` is
     * called.
     */
    init {
        refresh()
    }

    private fun cancelRefresh() {
        scheduler.cancel()
    }

    /**
     * Cancels the timer and any earlier state request so only the latest response applies. The
     * optional callback runs after `setState`, so a retry it starts sees the refreshed state.
     */
    private fun refreshWith(callback: ((newState: RedemptionState) -> Unit)?) {
        loadingCallback?.invoke(true)
        cancelRefresh()
        runner.cancelRedemptionRequest()
        runner.getRedemptionState(
            params = RedemptionStateRequestParams(
                offerId = offerId,
                locationId = locationId,
            ),
            onResult = { newState ->
                setState(newState)
                // notify any specific refresh requestors
                callback?.invoke(newState)
            },
            onError = { error ->
                handleError(
                    RedemptionException(
                        RedemptionExceptionReason.RefreshFailed,
                        cause = error
                    )
                )
            }
        )
    }

    /**
     * Delays are in seconds and are converted to milliseconds when scheduled. For a frozen state
     * with `refreshInterval` 30 and `unfrozenIn` 10, the delay is 10 s. For a Redeemed state with
     * `expiresIn` 45 and `refreshInterval` 60, it is 45 s. Other unfrozen types use
     * `refreshInterval`.
     */
    private fun scheduleRefresh(newState: RedemptionState) {
        cancelRefresh()
        // All three timers at zero means the state needs no reload.
        if (newState.expiresIn == 0 && newState.refreshInterval == 0 && newState.unfrozenIn == 0) {
            return
        }
        // When both `expiresIn` and `unfrozenIn` are null, nothing is scheduled, even if
        // `refreshInterval` is positive.
        if (newState.expiresIn != null || newState.unfrozenIn != null) {
            val delay = if (newState.isFrozen) {
                if (newState.refreshInterval > 0) {
                    min(newState.refreshInterval, newState.unfrozenIn!!)
                } else {
                    newState.unfrozenIn
                }
            } else {
                if (newState.type == RedemptionStateType.Redeemed && newState.expiresIn != null) {
                    if (newState.expiresIn == 0) {
                        newState.refreshInterval
                    } else if (newState.refreshInterval > 0) {
                        min(newState.refreshInterval, newState.expiresIn!!)
                    } else {
                        newState.expiresIn
                    }
                } else {
                    newState.refreshInterval
                }
            } ?: newState.refreshInterval
            // The chosen delay replaces any pending refresh. The task calls `refresh`, which
            // schedules the next one from the new state.
            scheduler.schedule(delay * 1000L) { refresh() }
        }
    }

    /**
     * The refresh timer is stopped before sending, so a timed reload cannot replace the state
     * while the transition is in flight. The timer is set up again by the result's `setState`.
     */
    private fun performTransition() {
        // `argsReady` has already started a prompt, a location request or `advanceOrFail`, and
        // that path calls back into `performTransition`. The loading indicator is left on
        // meanwhile.
        if (!argsReady()) {
            transitioning = false
            return
        }
        cancelRefresh()
        val currentState = state
        if (currentState == null) {
            argValues.clear()
            loadingCallback?.invoke(false)
            transitioning = false
            return
        }
        val transition = currentTransition
        if (transition == null) {
            argValues.clear()
            loadingCallback?.invoke(false)
            transitioning = false
            return
        }
        runner.transitionRedemptionState(
            params = TransitionStateRequestParams(
                state = currentState,
                offerId = offerId,
                businessId = businessId,
                locationId = locationId,
                transition = transition,
                args = argValues.toList()
            ),
            onResult = { newState ->
                restart()
                setState(newState)
            },
            onError = { error ->
                when (error) {
                    is com.welbeto.common.exceptions.TransitionValidationLocationFailureException -> {
                        // A location validation failure tries the next transition of the same
                        // state, for example a fallback that needs a PIN. It is reported as
                        // `LocationInvalid` only when no transition is left.
                        advanceOrFail {
                            RedemptionException(
                                RedemptionExceptionReason.LocationInvalid,
                                cause = error
                            )
                        }
                    }

                    is com.welbeto.common.exceptions.TransitionValidationLocationLowAccuracyException -> {
                        advanceOrFail {
                            RedemptionException(
                                RedemptionExceptionReason.LocationLowAccuracy,
                                cause = error
                            )
                        }
                    }

                    is com.welbeto.common.exceptions.TransitionValidationPinFailureException -> {
                        advanceOrFail {
                            RedemptionException(
                                RedemptionExceptionReason.PINFailed,
                                cause = error
                            )
                        }
                    }

                    is com.welbeto.common.exceptions.TransitionValidationFailureException -> {
                        advanceOrFail {
                            RedemptionException(
                                RedemptionExceptionReason.RedemptionFailed,
                                cause = error
                            )
                        }
                    }

                    is com.welbeto.common.exceptions.TransitionStateChangedException -> {
                        // The server state moved on, so the state is reloaded and the first
                        // transition of the new state is retried.
                        restart()
                        // restart puts the index at 0, so the retry begins from the first
                        // transition of the refreshed state. The retry is gated on the refreshed
                        // state.
                        refreshWith { newState ->
                            if (newState.disabilityReason() == RedemptionDisabilityReason.None) {
                                // The retry happens only when the refreshed state reports no
                                // disability reason. Otherwise the reloaded state is shown without
                                // a retry.
                                transitionToNextState()
                            }
                        }
                    }

                    else -> {
                        // Any other failure is reported as `RedemptionFailed`, and the state is
                        // reloaded so the screen matches the server again.
                        restart()
                        handleError(
                            RedemptionException(
                                RedemptionExceptionReason.RedemptionFailed,
                                cause = error
                            )
                        )
                        refresh()
                    }
                }
            },
            onCanceled = {
                argValues.clear()
                transitioning = false
                refresh()
            }
        )
    }

    /**
     * Arguments are checked in order, and only the first missing one is requested. Each answer
     * re-runs this check from the start, so prompts are asked one at a time. Other argument types
     * need no value.
     */
    private fun argsReady(): Boolean {
        val transition = currentTransition ?: return false
        transition.args.forEach { arg ->
            when (arg.type) {
                TransitionArgType.PIN, TransitionArgType.Prompt -> {
                    if (!hasValue(arg)) {
                        requestPrompt(arg)
                        return false
                    }
                }

                // One device location fills all three location argument types at once in
                // `applyLocation`.
                TransitionArgType.GeoPoint, TransitionArgType.GeoPointAccuracy, TransitionArgType.GeoPointAge -> {
                    if (!hasValue(arg)) {
                        requestLocation()
                        return false
                    }
                }

                // An argument of unknown type can never be satisfied, so this transition is given
                // up in favour of the next one.
                TransitionArgType.Unknown -> {
                    advanceOrFail {
                        RedemptionException(
                            RedemptionExceptionReason.UnknownTransition
                        )
                    }
                    return false
                }

                else -> Unit
            }
        }
        return true
    }

    /**
     * Matching is by type only, using the first stored entry. A stored null counts as a value for
     * an optional argument but not for a required one.
     */
    private fun hasValue(arg: RedemptionStateTransitionArg): Boolean {
        val value = argValues.firstOrNull { it.type == arg.type } ?: return false
        return !(arg.required && value.value == null)
    }

    private fun requestPrompt(arg: RedemptionStateTransitionArg) {
        // Without a prompt callback nothing is invoked, and the transition waits with loading
        // still shown.
        GlobalScope.launch(Dispatchers.Main) {
            promptCallback?.invoke(arg.type, cb@{ value ->
                val rejected = when (value) {
                    is Boolean -> value == false
                    is String -> value.isBlank()
                    else -> true
                }
                // An answer is rejected when it is `false`, a blank string or of any other type. A
                // rejected answer to an optional argument is still stored; for example, an
                // optional prompt answered with "" goes ahead with "".
                if (rejected && arg.required) {
                    resetState()
                    handleError(
                        RedemptionException(
                            when (arg.type) {
                                TransitionArgType.Prompt -> RedemptionExceptionReason.PromptRequired
                                TransitionArgType.PIN -> RedemptionExceptionReason.PINRequired
                                else -> RedemptionExceptionReason.UnknownTransition
                            },
                        )
                    )
                    return@cb
                }
                // Re-entering `performTransition` re-checks every argument and may ask for the
                // next prompt.
                argValues.add(arg.withValue(value))
                performTransition()
            })
        }
    }

    /**
     * Error types that are not listed map to null and are treated as "no location found".
     * `applyLocation(null)` then fails required location arguments and stores null for optional
     * ones.
     */
    private fun requestLocation() {
        if (locationPending) {
            return
        }
        locationPending = true
        runner.getDeviceLocation(
            onResult = { location ->
                applyLocation(location)
            },
            onError = { error ->
                locationPending = false
                if (currentTransition == null) {
                    // `transitioning` is reset only when no transition is selected.
                    transitioning = false
                }
                val reason: RedemptionExceptionReason? = when (error) {
                    is com.welbeto.common.exceptions.LocationNotDetermined,
                    is com.welbeto.common.exceptions.LocationRestricted,
                    is com.welbeto.common.exceptions.LocationDenied,
                    -> RedemptionExceptionReason.LocationRestricted
                    is com.welbeto.common.exceptions.LocationServicesDisabled -> RedemptionExceptionReason.LocationDisabled
                    is com.welbeto.common.exceptions.LocationLowAccuracy -> RedemptionExceptionReason.LocationLowAccuracy
                    is com.welbeto.common.exceptions.LocationTimeout -> RedemptionExceptionReason.LocationTimeout
                    is com.welbeto.common.exceptions.LocationFailed -> RedemptionExceptionReason.LocationFailed
                    is com.welbeto.common.exceptions.PreciseLocationDisabled -> RedemptionExceptionReason.PreciseLocationDisabled
                    else -> null
                }
                if (reason != null) {
                    advanceOrFail {
                        RedemptionException(
                            reason,
                        )
                    }
                } else {
                    applyLocation(null)
                }
            }
        )
    }

    /**
     * Converts the single location fix into each location argument of the transition: the point as
     * a lng/lat array, the accuracy rounded to an Int and the age as a Long. The loop stops at the
     * first failure, because `advanceOrFail` has already taken over.
     */
    private fun applyLocation(result: GeoLocation?) {
        locationPending = false
        val transition = currentTransition
        if (transition == null) {
            transitioning = false
            return
        }
        transition.args.forEach { arg ->
            when (arg.type) {
                TransitionArgType.GeoPoint -> {
                    val proceed = requireValue(arg, result, RedemptionExceptionReason.LocationRequired) {
                        argValues.add(arg.withValue(it.toLngLatArray()))
                    }
                    if (!proceed) {
                        return
                    }
                }
                TransitionArgType.GeoPointAccuracy -> {
                    val proceed = requireValue(arg, result, RedemptionExceptionReason.LocationRequired) {
                        argValues.add(arg.withValue(it.accuracy.roundToInt()))
                    }
                    if (!proceed) {
                        return
                    }
                }
                TransitionArgType.GeoPointAge -> {
                    val proceed = requireValue(arg, result, RedemptionExceptionReason.LocationRequired) {
                        // A fix without an age cannot fill `GeoPointAge`, so the next transition
                        // is tried instead.
                        val age = it.age
                        if (age == null) {
                            advanceOrFail {
                                RedemptionException(
                                    RedemptionExceptionReason.InvalidLocationAge,
                                )
                            }
                        } else {
                            argValues.add(arg.withValue(age.toLong()))
                        }
                    }
                    // stop when a location was found but has no age, whether or not one was required
                    if (!proceed || (result != null && result.age == null)) {
                        return
                    }
                }
                else -> Unit
            }
        }
        // Every location argument now has an entry, so `performTransition` can move on to the next
        // missing argument or send the request.
        performTransition()
    }

    /**
     * Returns false only when a required value is missing, after scheduling `advanceOrFail`. A
     * missing optional value is stored as null so that `hasValue` finds an entry for it.
     */
    private fun <T> requireValue(
        arg: RedemptionStateTransitionArg,
        value: T?,
        reason: RedemptionExceptionReason,
        block: (T) -> Unit
    ): Boolean {
        if (arg.required && value == null) {
            advanceOrFail {
                RedemptionException(
                    reason,
                )
            }
            return false
        }
        if (value != null) {
            block(value)
        } else {
            argValues.add(arg.withValue(null))
        }
        return true
    }

    /**
     * Posted to the main dispatcher. With three transitions, a failure at index 0 moves to index 1
     * and retries; a failure at index 2 resets to 0 and reports the error. The factory is called
     * only in that last case. `clearArgs` resets `transitioning`, which lets the retry pass the
     * guard in `transitionToNextState`.
     */
    private fun advanceOrFail(factory: () -> RedemptionException) = GlobalScope.launch(Dispatchers.Main) {
        clearArgs()
        if (hasNextTransition()) {
            transitionIndex += 1
            transitionToNextState()
        } else {
            transitionIndex = 0
            handleError(factory())
        }
    }

    /**
     * Collected arguments are dropped each time a state is delivered, because they belong to the
     * previous state's transition.
     */
    private fun notifyState(newState: RedemptionState) = GlobalScope.launch(Dispatchers.Main) {
        clearArgs()
        stateCallback?.invoke(newState)
        loadingCallback?.invoke(false)
    }

    /**
     * Without an error callback only the most recent error is kept, since each new one overwrites
     * `pendingError`. Location-restricted and precise-location errors also call the matching hook
     * so the host can ask the user.
     */
    private fun handleError(error: RedemptionException) = GlobalScope.launch(Dispatchers.Main) {
        if (errorCallback != null) {
            errorCallback!!.invoke(error)
        } else {
            pendingError = error
        }
        loadingCallback?.invoke(false)
        when (error.reason) {
            RedemptionExceptionReason.LocationRestricted -> requestLocationPermissions?.invoke()
            RedemptionExceptionReason.PreciseLocationDisabled -> enablePreciseLocation?.invoke()
            else -> Unit
        }
    }

    /**
     * Each setter returns the controller, so registrations can be chained.
     */
    override fun onPromptRequired(callback: (type: TransitionArgType, cb: (value: Any) -> Unit) -> Unit): RedemptionControllerImpl {
        promptCallback = callback
        return this
    }

    /**
     * A stored error is delivered once. It is cleared before dispatch so a later registration does
     * not receive it again.
     */
    override fun onError(callback: (error: RedemptionException) -> Unit): RedemptionControllerImpl {
        errorCallback = callback
        pendingError?.let { error ->
            pendingError = null
            handleError(error)
        }
        return this
    }

    override fun onRedemptionCanceled(callback: () -> Unit): RedemptionControllerImpl {
        canceledCallback = callback
        return this
    }

    /**
     * The current loading status is not replayed; the callback sees only later changes.
     */
    override fun onLoading(callback: (running: Boolean) -> Unit): RedemptionControllerImpl {
        loadingCallback = callback
        return this
    }
}
