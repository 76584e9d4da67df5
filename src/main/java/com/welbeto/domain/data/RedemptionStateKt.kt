/*
 * Holds the reason sets that RedemptionState checks against for isWithinSchedule and
 * isWithinLimits, under the Java class name RedemptionStateKt.
 */
@file:JvmName("RedemptionStateKt")

package com.welbeto.domain.data

internal val limitReachedReasons = setOf(
    RedemptionDisabilityReason.LimitReachedGlobal, RedemptionDisabilityReason.LimitReachedGlobalPerWindow,
    RedemptionDisabilityReason.LimitReachedPerProfile, RedemptionDisabilityReason.LimitReachedPerProfilePerWindow
)
internal val scheduleDisabilityReasons = setOf(
    RedemptionDisabilityReason.ScheduleNotUsable,
    RedemptionDisabilityReason.ScheduleNotVisible
)
