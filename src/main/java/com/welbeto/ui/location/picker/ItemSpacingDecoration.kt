package com.welbeto.ui.location.picker

import android.content.Context
import com.welbeto.ui.R
import com.welbeto.ui.util.SpacingItemDecoration

/**
 * Spaces the cards of a horizontal location list by the small spacing on each side.
 */
class ItemSpacingDecoration(context: Context) : SpacingItemDecoration(
    context.resources.getDimensionPixelSize(R.dimen.lmg_spacing_small),
    HORIZONTAL
)
