/*
 * Describes one argument a transition needs. withValue pairs it with a concrete value as a
 * RedemptionStateTransitionValueArg. compareTo orders args so that Prompt and PIN ones come last.
 */
package com.welbeto.domain.data

data class RedemptionStateTransitionArg(
    val name: String,
    val type: TransitionArgType,
    val required: Boolean
) : Comparable<RedemptionStateTransitionArg> {

    /**
     * The star-projected return type drops VALUE_TYPE for callers.
     */
    fun <VALUE_TYPE> withValue(value: VALUE_TYPE): RedemptionStateTransitionValueArg<*> {
        return RedemptionStateTransitionValueArg<VALUE_TYPE>(this, value)
    }

    // Args that need user interaction sort after the others
    override fun compareTo(other: RedemptionStateTransitionArg): Int {
        // Only the interaction split matters: Prompt against GeoPoint gives 1, while two args on
        // the same side give 0, so a stable sort keeps their order.
        return if (type in transitionArgUserInteractionTypes && other.type !in transitionArgUserInteractionTypes) 1
        else if (type !in transitionArgUserInteractionTypes && other.type in transitionArgUserInteractionTypes) -1
        else 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RedemptionStateTransitionArg) return false

        if (name != other.name) return false
        if (type != other.type) return false
        if (required != other.required) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + if (required) 1 else 0
        return result
    }
}
