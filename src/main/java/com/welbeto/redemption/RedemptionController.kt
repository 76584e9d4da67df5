/*
 * Declares a redemption flow for a business, location and offer. The flow is advanced with
 * transitionToNextState and controlled with refresh, cancel and dispose. Progress is reported
 * through registered callbacks for state changes, prompts, errors, loading and cancellation.
 */
package com.welbeto.redemption

import com.welbeto.data.util.Named
import com.welbeto.domain.data.RedemptionState
import com.welbeto.domain.data.TransitionArgType

@Named(name = "RedemptionController")
interface RedemptionController {

    @Named(name = "businessId")
    fun businessId(): String

    @Named(name = "locationId")
    fun locationId(): String

    @Named(name = "offerId")
    fun offerId(): String

    @Named(name = "refresh")
    fun refresh()

    @Named(name = "dispose")
    fun dispose()

    @Named(name = "cancel")
    fun cancel()

    @Named(name = "transitionToNextState")
    fun transitionToNextState()

    /**
     * Each registration method returns a RedemptionController, so callbacks can be chained.
     */
    @Named(name = "onStateChanged")
    fun onStateChanged(callback: (state: RedemptionState) -> Unit): RedemptionController

    /**
     * The callback gets the transition type and a continuation that takes a value of any type.
     */
    @Named(name = "onPromptRequired")
    fun onPromptRequired(callback: (transition: TransitionArgType, continuation: (Any) -> Unit) -> Unit): RedemptionController

    @Named(name = "onError")
    fun onError(callback: (error: RedemptionException) -> Unit): RedemptionController

    @Named(name = "onLoading")
    fun onLoading(callback: (isLoading: Boolean) -> Unit): RedemptionController

    @Named(name = "onRedemptionCanceled")
    fun onRedemptionCanceled(callback: () -> Unit): RedemptionController
}
