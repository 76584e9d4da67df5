/*
 * Holds a transition argument's name, type and required flag together with a supplied value. The
 * secondary constructor copies the first three from a RedemptionStateTransitionArg.
 */
package com.welbeto.domain.data

data class RedemptionStateTransitionValueArg<VALUE>(
    val name: String,
    val type: TransitionArgType,
    val required: Boolean,
    val value: VALUE
) {

    constructor(arg: RedemptionStateTransitionArg, value: VALUE) : this(
        arg.name,
        arg.type,
        arg.required,
        value
    )

    /**
     * Accepts a value arg of any VALUE type.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RedemptionStateTransitionValueArg<*>) return false

        if (name != other.name) return false
        if (type != other.type) return false
        if (required != other.required) return false
        // Uses VALUE's own equals, so array values match only by reference.
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + if (required) 1 else 0
        // A null value hashes to 0 through Kotlin's nullable hashCode extension.
        result = 31 * result + value.hashCode()
        return result
    }
}
