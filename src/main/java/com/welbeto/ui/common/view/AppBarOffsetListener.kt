/*
 * Recomputes a view's height on every app bar offset change, and unregisters itself once the view
 * is no longer inside a CoordinatorLayout.
 */
package com.welbeto.ui.common.view

import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

/**
 * Resizes [view] to the height left in its [CoordinatorLayout] below the app bar
 */
class AppBarOffsetListener(val view: ViewGroup) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBar: AppBarLayout, offset: Int) {
        // The offset runs from 0 when expanded down to minus the scroll range, so a range of 200
        // with offset -50 leaves 150 here.
        val totalScroll: Int = appBar.totalScrollRange + offset
        val container: CoordinatorLayout? = view.parent as? CoordinatorLayout

        if (container == null) {
            appBar.removeOnOffsetChangedListener(this)
            return
        }
        val params: ViewGroup.LayoutParams = view.layoutParams
        // A 1000 px tall container with 150 left gives the view 850.
        params.height = (container.bottom - container.top - totalScroll)
        view.layoutParams = params
    }
}
