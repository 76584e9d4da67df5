/*
 * Models one redemption state of an offer and works out whether it can be used right now. The
 * private reason feeds isWithinSchedule and isWithinLimits through membership in the sets from
 * RedemptionStateKt. disabilityReason() lets a Redeemed type or a frozen state take precedence
 * over that reason. isUsable then combines type, that reason, the meta action, the transitions and
 * freezing. equals and hashCode are written by hand so the arrays compare by content.
 */
package com.welbeto.domain.data

data class RedemptionState(
    val name: String,
    val type: RedemptionStateType,
    val refreshInterval: Int,
    val expiresIn: Int?,
    val unfrozenIn: Int?,
    val meta: OfferStateMeta,
    val transitions: Array<RedemptionStateTransition>,
    val promoCode: String?,
    val schedules: Array<String>?,
    val limits: OfferLimits?,
    val redeemable: Boolean,
    private val reason: RedemptionDisabilityReason = RedemptionDisabilityReason.None
) {
    /**
     * Computed once at construction from reason, so these flags never reflect type or freezing.
     */
    val isWithinSchedule = reason !in scheduleDisabilityReasons
    val isWithinLimits = reason !in limitReachedReasons
    val hasTransitions = transitions.isNotEmpty()

    /**
     * Precedence runs Redeemed, then Frozen, then the stored reason; e.g. type Progress with
     * unfrozenIn 30 yields Frozen even when reason is a limit reason.
     */
    fun disabilityReason() = when {
        type == RedemptionStateType.Redeemed -> RedemptionDisabilityReason.Redeemed
        isFrozen -> RedemptionDisabilityReason.Frozen
        else -> reason
    }

    /**
     * A null unfrozenIn counts as 0, so the state is not frozen; Default, Redeemed and Unknown are
     * never frozen.
     */
    val isFrozen
        get() = type in arrayOf(
            RedemptionStateType.Progress,
            RedemptionStateType.Ready
        ) && (unfrozenIn ?: 0) > 0

    val isUsable
        get() = type in arrayOf(
            RedemptionStateType.Default,
            RedemptionStateType.Progress,
            RedemptionStateType.Ready
        ) && disabilityReason().let {
            // Only None or AuthenticationRequired pass, so a state that still needs login counts
            // as usable.
            it === RedemptionDisabilityReason.None || it === RedemptionDisabilityReason.AuthenticationRequired
        } && meta.action !== RedemptionAction.Unknown && hasTransitions && !isFrozen

    // unfrozenIn is left out of the comparison
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RedemptionState) return false

        if (name != other.name) return false
        if (type != other.type) return false
        if (refreshInterval != other.refreshInterval) return false
        if (expiresIn != other.expiresIn) return false
        if (!transitions.contentEquals(other.transitions)) return false
        if (promoCode != other.promoCode) return false
        // Kotlin's nullable contentEquals treats two null schedules as equal.
        if (!schedules.contentEquals(other.schedules)) return false
        if (limits != other.limits) return false
        if (redeemable != other.redeemable) return false
        if (reason != other.reason) return false
        if (isWithinSchedule != other.isWithinSchedule) return false
        if (isWithinLimits != other.isWithinLimits) return false
        if (hasTransitions != other.hasTransitions) return false
        if (meta != other.meta) return false

        return true
    }

    /**
     * Covers exactly the fields equals checks, unfrozenIn excluded, so equal states hash alike; a
     * null expiresIn hashes like 0.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + refreshInterval
        result = 31 * result + (expiresIn ?: 0)
        result = 31 * result + meta.hashCode()
        result = 31 * result + transitions.contentHashCode()
        result = 31 * result + (promoCode?.hashCode() ?: 0)
        result = 31 * result + (schedules?.contentHashCode() ?: 0)
        result = 31 * result + (limits?.hashCode() ?: 0)
        result = 31 * result + redeemable.hashCode()
        result = 31 * result + reason.hashCode()
        result = 31 * result + isWithinSchedule.hashCode()
        result = 31 * result + isWithinLimits.hashCode()
        result = 31 * result + hasTransitions.hashCode()
        return result
    }
}
