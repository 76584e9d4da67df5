/*
 * Fades a toolbar's TextView children as an AppBarLayout collapses: each offset change gives the
 * scroll left before full collapse, maps it to alpha 1 within the toolbar's height and 0 past the
 * scrim trigger, then applies it.
 */
package com.welbeto.ui.util

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout

/**
 * Custom listener that fades the toolbar's text views in and out as the collapsing layout expands and collapses.
 */
class TitleFadeListener(
        private val toolbar: Toolbar,
        private val collapsingToolbarLayout: CollapsingToolbarLayout
        ) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val triggerOffset = collapsingToolbarLayout.scrimVisibleHeightTrigger
        val scrimHeight = toolbar.measuredHeight
        val currentOffset = verticalOffset + appBarLayout.totalScrollRange

        val alpha =
                if (currentOffset <= scrimHeight) {
                    1.0f
                } else if (currentOffset > triggerOffset) {
                    0.0f
                } else {
                    // Linear between the two limits: with a 56 px toolbar and a trigger of 156, a
                    // remaining 106 gives 1 - 50/100 = 0.5.
                    1 - (currentOffset - scrimHeight).toFloat() / (triggerOffset - scrimHeight)
                }

        for (i in 0 until toolbar.childCount) {
            val child: View = toolbar.getChildAt(i)
            if (child is TextView) {
                child.alpha = alpha
            }
        }
    }
}
