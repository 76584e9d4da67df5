/*
 * Groups transition argument types: the geo point ones, and Prompt and PIN, which
 * RedemptionStateTransitionArg sorts last.
 */
@file:JvmName("RedemptionStateTransitionKt")

package com.welbeto.domain.data

val transitionArglocationTypes = arrayOf(
    TransitionArgType.GeoPoint, TransitionArgType.GeoPointAccuracy, TransitionArgType.GeoPointAge
)
val transitionArgUserInteractionTypes = arrayOf(
    TransitionArgType.Prompt, TransitionArgType.PIN
)
