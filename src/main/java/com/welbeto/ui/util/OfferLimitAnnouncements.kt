/*
 * Turns an offer's redemption limits into a localized announcement, or into none when no limit
 * applies. buildAnnouncement picks one text builder from which of the four limits (perProfile,
 * perProfilePerWindow, global, globalPerWindow) are set and have a positive total. Each builder
 * then chooses between a count message and a limit-reached or sold-out message. The per-window
 * builders also pick a string by granularity and fall back to the plain string for any other
 * granularity.
 */
package com.welbeto.ui.util

import android.content.Context
import com.welbeto.domain.data.OfferLimitGranularity
import com.welbeto.domain.data.OfferLimits
import com.welbeto.ui.R
import com.welbeto.ui.data.viewmodel.Announcement

/**
 * Branch order matters: a single-kind limit is chosen only when the other kind has no positive
 * total, and the mixed cases are tried last. Example: perProfile with total 0 and global with
 * total 10 fails the first branch because global has a total. It skips the second branch since
 * perProfilePerWindow is null, and it reaches globalLimitText because no per-profile total is
 * positive. With all four limits null, every branch fails and the result is null.
 */
fun OfferLimits.buildAnnouncement(context: Context): Announcement? {
    val announceText = when {
        // A non-null perProfile qualifies here even with a total of 0; only the global side is
        // checked by total.
        perProfile != null && !hasGlobalTotals() -> {
            perProfileText(context, this)
        }
        perProfilePerWindow != null && !hasGlobalTotals() -> {
            perProfilePerWindowText(context, this)
        }
        !hasPerProfileTotals() && global != null -> {
            globalLimitText(context, this)
        }
        !hasPerProfileTotals() && globalPerWindow != null -> {
            globalPerWindowText(context, this)
        }
        // Reached when both sides have positive totals and both lifetime limits are set.
        perProfile != null && global != null -> {
            perProfileAndGlobalText(context, this)
        }
        // Covers mixes involving a per-window limit, such as perProfilePerWindow with global; this
        // condition guarantees at least one non-null object on each side, which the !! in
        // combinedLimitText relies on.
        hasPerProfileTotals() && hasGlobalTotals() -> {
            combinedLimitText(context, this)
        }
        else -> null
    }
    return announceText?.let {
        Announcement(true, it)
    }
}

/**
 * Null limits count as a total of 0, so only a positive total on either per-profile limit makes
 * this true.
 */
fun OfferLimits.hasPerProfileTotals(): Boolean {
    return (perProfile?.total ?: 0) > 0
            || (perProfilePerWindow?.total ?: 0) > 0
}

fun OfferLimits.hasGlobalTotals(): Boolean {
    return (global?.total ?: 0) > 0
            || (globalPerWindow?.total ?: 0) > 0
}

private fun globalLimitText(context: Context, offerLimits: OfferLimits): String {
    // Shows the remaining count (available), not the total; zero or negative availability shows
    // the sold-out text.
    return if (offerLimits.global!!.available > 0) {
        context.getString(R.string.lmg_redemption_limits_global, offerLimits.global!!.available)
    } else {
        context.getString(R.string.lmg_redemption_limits_sold_out)
    }
}

private fun globalPerWindowText(context: Context, offerLimits: OfferLimits): String {
    return if (offerLimits.globalPerWindow!!.available > 0) {
        globalPerWindowAvailableText(context, offerLimits)
    } else {
        soldOutPerWindowText(context, offerLimits)
    }
}

/**
 * Only Day has a specific sold-out string; every other granularity uses the generic one.
 */
private fun soldOutPerWindowText(context: Context, offerLimits: OfferLimits) =
    if (offerLimits.globalPerWindow!!.granularity == OfferLimitGranularity.Day) {
        context.getString(R.string.lmg_redemption_limits_sold_out_day)
    } else {
        context.getString(R.string.lmg_redemption_limits_sold_out)
    }

private fun globalPerWindowAvailableText(context: Context, offerLimits: OfferLimits) =
    with(offerLimits.globalPerWindow!!.available) {
        when (offerLimits.globalPerWindow!!.granularity) {
            OfferLimitGranularity.Day -> context.getString(R.string.lmg_redemption_limits_global_day, this)
            OfferLimitGranularity.Week -> context.getString(
                R.string.lmg_redemption_limits_global_week,
                this
            )
            OfferLimitGranularity.Month -> context.getString(
                R.string.lmg_redemption_limits_global_month,
                this
            )
            else -> context.getString(R.string.lmg_redemption_limits_global, this)
        }
    }

private fun perProfileText(context: Context, offerLimits: OfferLimits): String {
    // Unlike the global texts, the message carries the per-profile total rather than what remains.
    return if (offerLimits.perProfile!!.available > 0) {
        context.getString(R.string.lmg_redemption_limits_per_profile, offerLimits.perProfile!!.total)
    } else {
        context.getString(R.string.lmg_redemption_limits_limit_reached)
    }
}

private fun perProfilePerWindowText(context: Context, offerLimits: OfferLimits): String {
    return if (offerLimits.perProfilePerWindow!!.available > 0) {
        perProfilePerWindowCountText(context, offerLimits)
    } else {
        limitReachedPerWindowText(context, offerLimits)
    }
}

private fun limitReachedPerWindowText(context: Context, offerLimits: OfferLimits) =
    when (offerLimits.perProfilePerWindow!!.granularity) {
        OfferLimitGranularity.Hour -> context.getString(R.string.lmg_redemption_limits_limit_reached_hourly)
        OfferLimitGranularity.Day -> context.getString(R.string.lmg_redemption_limits_limit_reached_daily)
        OfferLimitGranularity.Week -> context.getString(R.string.lmg_redemption_limits_limit_reached_weekly)
        OfferLimitGranularity.Month -> context.getString(R.string.lmg_redemption_limits_limit_reached_monthly)
        else -> context.getString(R.string.lmg_redemption_limits_limit_reached)
    }

private fun perProfilePerWindowCountText(context: Context, offerLimits: OfferLimits) =
    with(offerLimits.perProfilePerWindow!!.total) {
        when (offerLimits.perProfilePerWindow!!.granularity) {
            OfferLimitGranularity.Hour -> context.getString(
                R.string.lmg_redemption_limits_per_profile_per_hour,
                this
            )
            OfferLimitGranularity.Day -> context.getString(
                R.string.lmg_redemption_limits_per_profile_per_day,
                this
            )
            OfferLimitGranularity.Week -> context.getString(
                R.string.lmg_redemption_limits_per_profile_per_week,
                this
            )
            OfferLimitGranularity.Month -> context.getString(
                R.string.lmg_redemption_limits_per_profile_per_month,
                this
            )
            else -> context.getString(R.string.lmg_redemption_limits_per_profile, this)
        }
    }

private fun combinedLimitText(context: Context, offerLimits: OfferLimits): String {
    // Prefers the lifetime limit on each side and falls back to the per-window one; an exhausted
    // per-profile limit is reported before an exhausted global one.
    val perProfile = offerLimits.perProfile ?: offerLimits.perProfilePerWindow
    val global = offerLimits.global ?: offerLimits.globalPerWindow

    return if (perProfile!!.available == 0) {
        context.getString(R.string.lmg_redemption_limits_limit_reached)
    } else if (global!!.available == 0) {
        context.getString(R.string.lmg_redemption_limits_sold_out)
    } else {
        context.getString(
            R.string.lmg_redemption_limits_per_profile_and_global_per_period,
            perProfile.total, global.total
        )
    }
}

/**
 * Formats the per-profile total with the remaining global count, e.g. a total of 3 per profile and
 * 120 left overall.
 */
private fun perProfileAndGlobalText(context: Context, offerLimits: OfferLimits): String {
    return if (offerLimits.perProfile!!.available == 0) {
        context.getString(R.string.lmg_redemption_limits_limit_reached)
    } else if (offerLimits.global!!.available == 0) {
        context.getString(R.string.lmg_redemption_limits_sold_out)
    } else {
        context.getString(
            R.string.lmg_redemption_limits_per_profile_and_global,
            offerLimits.perProfile!!.total, offerLimits.global!!.available
        )
    }
}

/**
 * The announcement builder above in the form that screens call it.
 */
object OfferLimitAnnouncements {
    /**
     * Same as offerLimits.buildAnnouncement(context), with the limits passed as an argument.
     */
    fun buildAnnouncement(offerLimits: OfferLimits, context: Context) = offerLimits.buildAnnouncement(context)
}
