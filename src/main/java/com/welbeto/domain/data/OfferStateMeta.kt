/*
 * Holds the redemption state of an offer: the action to take, an optional target for it, optional
 * progress counts and a state type. Equality checks all five fields, and the hash combines the
 * same fields in the same order with a multiplier of 31.
 */
package com.welbeto.domain.data

data class OfferStateMeta(
    val action: RedemptionAction,
    val actionTarget: String?,
    val progressCurrent: Int?,
    val progressTotal: Int?,
    val stateType: RedemptionStateType,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as OfferStateMeta
        if (action != other.action) return false
        if (actionTarget != other.actionTarget) return false
        if (progressCurrent != other.progressCurrent) return false
        if (progressTotal != other.progressTotal) return false
        return stateType == other.stateType
    }

    override fun hashCode(): Int {
        var result = action.hashCode()
        result = 31 * result + (actionTarget?.hashCode() ?: 0)
        // A null count adds 0 to the hash, the same as a count of 0. The equals method still tells
        // the two apart, which is allowed because only equal objects must share a hash.
        result = 31 * result + (progressCurrent ?: 0)
        result = 31 * result + (progressTotal ?: 0)
        result = 31 * result + stateType.hashCode()
        return result
    }
}
