/*
 * Converts fragment objects for a redeem state, its transitions and metadata, and the offer status
 * into domain redemption models. toRedemptionState is the entry point: it maps the state's type,
 * its metadata and each transition, then takes limits, the redeemable flag and the disability
 * reason from the optional status. The string-keyed helpers map state-type and action keys to
 * enums, with fallbacks for unrecognised keys. toStateName maps a state type back to its key.
 * Limit details are split into four independent optional OfferLimit values, each tagged with its
 * OfferLimitType.
 */
package com.welbeto.data.mapper

import com.welbeto.common.model.OfferLimitType
import com.welbeto.data.location9.OfferStateMetaFragment
import com.welbeto.data.location9.OfferStateTransitionFragment
import com.welbeto.data.location9.OfferStatusFragment
import com.welbeto.data.location9.RedeemStateFragment
import com.welbeto.domain.data.OfferLimit
import com.welbeto.domain.data.OfferLimitGranularity
import com.welbeto.domain.data.OfferLimits
import com.welbeto.domain.data.OfferStateMeta
import com.welbeto.domain.data.RedemptionAction
import com.welbeto.domain.data.RedemptionState
import com.welbeto.domain.data.RedemptionStateTransition
import com.welbeto.domain.data.RedemptionStateTransitionArg
import com.welbeto.domain.data.RedemptionStateType

private const val DEFAULT_KEY = "default"
private const val REDEEMED_KEY = "redeemed"
private const val PROGRESS_KEY = "progress"
private const val READY_KEY = "ready"

private const val PRESENT_KEY = "present"
private const val CALL_KEY = "call"
private const val WEBSITE_KEY = "website"

/**
 * Maps one redeem state and its optional status. With no status, limits are null, redeemable is
 * false and the reason is None.
 */
fun toRedemptionState(
    state: RedeemStateFragment,
    status: OfferStatusFragment?,
    promoCode: String?,
    schedules: List<String>?
): RedemptionState {
    // The promo code is kept only if it is non-empty, so both null and "" become null. Missing
    // schedules stay null rather than becoming an empty array.
    return RedemptionState(
        name = state.name,
        type = toRedemptionStateType(state.type),
        refreshInterval = state.refreshInterval,
        expiresIn = state.expiresIn,
        unfrozenIn = state.unfrozenIn,
        meta = state.meta.fragments.offerStateMetaFragment.toOfferStateMeta(),
        transitions = state.transitions
            .map { it.fragments.offerStateTransitionFragment.toRedemptionStateTransition() }
            .toTypedArray(),
        promoCode = promoCode?.takeIf { it.isNotEmpty() },
        schedules = schedules?.toTypedArray(),
        limits = status?.limitDetails()?.toOfferLimits(),
        redeemable = status?.redeemable() ?: false,
        reason = toRedemptionDisabilityReason(
            status?.reason()
        )
    )
}

/**
 * Keys must match exactly in lowercase. Null or any other string, for example "Redeemed", gives
 * Unknown.
 */
fun toRedemptionStateType(state: String?): RedemptionStateType = when (state) {
    DEFAULT_KEY -> RedemptionStateType.Default
    REDEEMED_KEY -> RedemptionStateType.Redeemed
    PROGRESS_KEY -> RedemptionStateType.Progress
    READY_KEY -> RedemptionStateType.Ready
    else -> RedemptionStateType.Unknown
}

/**
 * This is the inverse of toRedemptionStateType for the four known types. Any other type yields
 * null, so "ready" round-trips to "ready", but an unrecognised key comes back as null.
 */
fun toStateName(state: RedemptionStateType): String? = when (state) {
    RedemptionStateType.Default -> DEFAULT_KEY
    RedemptionStateType.Redeemed -> REDEEMED_KEY
    RedemptionStateType.Progress -> PROGRESS_KEY
    RedemptionStateType.Ready -> READY_KEY
    else -> null
}

/**
 * A missing action text becomes an empty string, so actionText is never null.
 */
fun OfferStateTransitionFragment.toRedemptionStateTransition(): RedemptionStateTransition {
    // Transitions keep the source order of their arguments, and the target type goes through the
    // same key lookup as state types.
    return RedemptionStateTransition(
        index = index,
        actionText = meta.transitionButtonText ?: "",
        args = args.map { it.toRedemptionStateTransitionArg() }.toTypedArray(),
        targetType = toRedemptionStateType(targetType),
    )
}

fun OfferStateTransitionFragment.Arg.toRedemptionStateTransitionArg():
        RedemptionStateTransitionArg {
    // The raw name is kept next to the derived type. An argument with an unrecognised name
    // therefore still carries its name and its required flag, while its type is Unknown.
    return RedemptionStateTransitionArg(
        name = name,
        type = toTransitionArgType(name),
        required = required,
    )
}

/**
 * Each of the four limits is null when the status omits it. Only the per-window limits set
 * isPerWindow to true and carry a granularity and resetsIn.
 */
fun OfferStatusFragment.LimitDetails.toOfferLimits(): OfferLimits {
    val perProfileLimit = perProfile()?.let {
        OfferLimit(
            total = it.total(),
            used = it.used(),
            priority = it.priority(),
            isPerWindow = false,
            granularity = null,
            resetsIn = null,
            type = OfferLimitType.PerProfile,
        )
    }
    val globalLimit = global()?.let {
        OfferLimit(
            total = it.total(),
            used = it.used(),
            priority = it.priority(),
            isPerWindow = false,
            granularity = null,
            type = OfferLimitType.Global,
            resetsIn = null
        )
    }
    // Granularity is found by comparing the status's granularity string with each
    // OfferLimitGranularity key in declaration order, and the first match wins. A string that
    // matches no key leaves granularity null, but resetsIn is still copied.
    val globalPerWindowLimit = globalPerWindow()?.let {
        OfferLimit(
            total = it.total(),
            used = it.used(),
            priority = it.priority(),
            isPerWindow = true,
            granularity = OfferLimitGranularity.values()
                .firstOrNull { granularity ->
                    granularity.key == it.granularity()
                },
            resetsIn = it.resetsIn(),
            type = OfferLimitType.GlobalPerWindow
        )
    }
    // This uses the same granularity lookup as the global window limit. The two window branches
    // differ only in their source and their OfferLimitType.
    val perProfilePerWindowLimit = perProfilePerWindow()?.let {
        OfferLimit(
            total = it.total(),
            used = it.used(),
            isPerWindow = true,
            priority = it.priority(),
            granularity = OfferLimitGranularity.values()
                .firstOrNull { granularity ->
                    granularity.key == it.granularity()
                },
            resetsIn = it.resetsIn(),
            type = OfferLimitType.PerProfilePerWindow
        )
    }
    // Each slot may be null on its own. When limitDetails itself is absent, the caller never
    // reaches this function and gets null limits instead of an all-null OfferLimits.
    return OfferLimits(
        perProfile = perProfileLimit,
        perProfilePerWindow = perProfilePerWindowLimit,
        global = globalLimit,
        globalPerWindow = globalPerWindowLimit
    )
}

/**
 * The action and stateType both go through the string lookups, so unrecognised keys become
 * Unknown. actionTarget and the progress values are passed as given.
 */
fun OfferStateMetaFragment.toOfferStateMeta(): OfferStateMeta {
    return OfferStateMeta(
        action = toRedemptionAction(actionType),
        actionTarget = actionTarget,
        progressCurrent = progressCurrent,
        progressTotal = progressTotal,
        stateType = toRedemptionStateType(stateType),
    )
}

/**
 * A missing action and "present" both map to Default, so the result cannot tell them apart. "call"
 * gives Phone, "website" gives Url, and anything else gives Unknown.
 */
fun toRedemptionAction(action: String?): RedemptionAction = when (action) {
    null -> RedemptionAction.Default
    PRESENT_KEY -> RedemptionAction.Default
    CALL_KEY -> RedemptionAction.Phone
    WEBSITE_KEY -> RedemptionAction.Url
    else -> RedemptionAction.Unknown
}
