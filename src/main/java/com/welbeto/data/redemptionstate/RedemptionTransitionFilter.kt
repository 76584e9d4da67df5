/*
 * Decides which redemption transitions the client can handle; GetRedemptionStateUseCase keeps only
 * those that pass.
 */
package com.welbeto.data.redemptionstate

import com.welbeto.domain.data.RedemptionStateTransition
import com.welbeto.domain.data.RedemptionStateType
import com.welbeto.domain.data.TransitionArgType

internal object RedemptionTransitionFilter {
    fun isSupportedTransition(transition: RedemptionStateTransition): Boolean {
        return isKnownTransition(transition)
    }

    private fun isKnownTransition(transition: RedemptionStateTransition): Boolean {
        // A transition is rejected if its target state or any single argument type is Unknown;
        // otherwise it is kept, including one with no arguments.
        if (transition.targetType == RedemptionStateType.Unknown) {
            return false
        }
        if (transition.args.any { it.type == TransitionArgType.Unknown }) {
            return false
        }
        return true
    }
}
