/*
 * Reads feature flags and layout choices, most from resources and bookmarking from the app client.
 */
package com.welbeto.ui.util

import android.content.Context
import com.welbeto.WelbeTo
import com.welbeto.ui.R

fun Context.isBookmarkingEnabled() = WelbeTo.client().isOfferBookmarkingEnabled()

fun Context.isShareActionShown() = resources.getBoolean(R.bool.lmg_showShareAction)

fun Context.areVisualEffectsEnabled() = resources.getBoolean(R.bool.lmg_visualEffectsEnabled)

fun Context.getOfferDetailsLayout(): BusinessDetailsMode {
    // Any value other than this exact string selects the Normal layout.
    return if (resources.getString(R.string.lmg_layoutOfferDetails) == "limitedBusinessDetails")
        BusinessDetailsMode.LimitedBusinessDetails else BusinessDetailsMode.Normal
}
