/*
 * Describes one move to a state of targetType, with an index, optional action text and the
 * arguments it needs.
 */
package com.welbeto.domain.data

data class RedemptionStateTransition(
    val index: Int,
    val actionText: String?,
    val args: Array<RedemptionStateTransitionArg>,
    val targetType: RedemptionStateType
) {
    /**
     * Overridden so the args array compares by content; a data class's generated equals would
     * compare arrays by reference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RedemptionStateTransition) return false

        if (index != other.index) return false
        if (actionText != other.actionText) return false
        if (!args.contentEquals(other.args)) return false
        if (targetType != other.targetType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = index
        result = 31 * result + (actionText?.hashCode() ?: 0)
        result = 31 * result + args.contentHashCode()
        result = 31 * result + targetType.hashCode()
        return result
    }
}
