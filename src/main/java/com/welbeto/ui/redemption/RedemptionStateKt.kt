/*
 * Treats a state as redeemed only when both its type and its disability reason say Redeemed.
 */
package com.welbeto.ui.redemption

import com.welbeto.domain.data.RedemptionDisabilityReason
import com.welbeto.domain.data.RedemptionState
import com.welbeto.domain.data.RedemptionStateType

fun RedemptionState.isRedeemed():Boolean {
    return type == RedemptionStateType.Redeemed
            && disabilityReason() == RedemptionDisabilityReason.Redeemed
}
