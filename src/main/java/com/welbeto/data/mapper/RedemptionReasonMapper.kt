/*
 * Translates raw string codes from the data layer into domain enums: a redemption disability
 * reason code into RedemptionDisabilityReason, and a transition argument name into
 * TransitionArgType. Both functions are exact lookups over the private string constants below, and
 * the redemption state mapper calls them.
 */
package com.welbeto.data.mapper

import com.welbeto.domain.data.RedemptionDisabilityReason
import com.welbeto.domain.data.TransitionArgType

private const val DISABLED_REASON = "DISABLED"
private const val LIMIT_REACHED_GL_REASON = "LIMIT_REACHED_GL"
private const val LIMIT_REACHED_WGL_REASON = "LIMIT_REACHED_WGL"
private const val LIMIT_REACHED_PL_REASON = "LIMIT_REACHED_PL"
private const val LIMIT_REACHED_WPL_REASON = "LIMIT_REACHED_WPL"
private const val NOT_USABLE_REASON = "NOT_USABLE"
private const val NOT_VISIBLE_REASON = "NOT_VISIBLE"

private const val DEVICE_GEO_POINT_ARG = "deviceGeoPoint"
private const val DEVICE_GEO_POINT_ACCURACY_ARG = "deviceGeoPointAccuracy"
private const val DEVICE_GEO_POINT_AGE_ARG = "deviceGeoPointAge"
private const val CONFIRM_PROMPT_DISPLAYED_ARG = "confirmPromptDisplayed"
private const val PIN_ARG = "pin"

/**
 * A null code yields None. Any non-null code that is not in the table maps to Disabled rather than
 * to a separate unknown value, so an unrecognised code such as "EXPIRED" gives Disabled.
 */
fun toRedemptionDisabilityReason(it: String?): RedemptionDisabilityReason {
    return if (it == null) {
        RedemptionDisabilityReason.None
    } else {
        when (it) {
            DISABLED_REASON -> RedemptionDisabilityReason.Disabled
            // The code suffixes pair up as GL global, PL per profile, WGL global per window and
            // WPL per profile per window. Changing a constant changes which incoming code matches.
            LIMIT_REACHED_GL_REASON -> RedemptionDisabilityReason.LimitReachedGlobal
            LIMIT_REACHED_PL_REASON -> RedemptionDisabilityReason.LimitReachedPerProfile
            LIMIT_REACHED_WGL_REASON -> RedemptionDisabilityReason.LimitReachedGlobalPerWindow
            LIMIT_REACHED_WPL_REASON -> RedemptionDisabilityReason.LimitReachedPerProfilePerWindow
            NOT_USABLE_REASON -> RedemptionDisabilityReason.ScheduleNotUsable
            NOT_VISIBLE_REASON -> RedemptionDisabilityReason.ScheduleNotVisible
            else -> RedemptionDisabilityReason.Disabled
        }
    }
}

/**
 * Matching is exact and case-sensitive. Any other name, such as "Pin", becomes Unknown instead of
 * failing.
 */
fun toTransitionArgType(name: String): TransitionArgType {
    return when (name) {
        CONFIRM_PROMPT_DISPLAYED_ARG -> TransitionArgType.Prompt
        DEVICE_GEO_POINT_ARG -> TransitionArgType.GeoPoint
        DEVICE_GEO_POINT_ACCURACY_ARG -> TransitionArgType.GeoPointAccuracy
        DEVICE_GEO_POINT_AGE_ARG -> TransitionArgType.GeoPointAge
        PIN_ARG -> TransitionArgType.PIN
        else -> TransitionArgType.Unknown
    }
}
