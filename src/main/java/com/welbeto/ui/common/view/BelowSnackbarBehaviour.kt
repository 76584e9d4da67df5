/*
 * Behaviour for a FrameLayout in a CoordinatorLayout that anchors any snackbar shown beside it to
 * the child's top edge. The repositioning happens as a side effect of the dependency check, and
 * the check itself keeps the default result.
 */
package com.welbeto.ui.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.snackbar.Snackbar

class BelowSnackbarBehaviour : CoordinatorLayout.Behavior<FrameLayout> {
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}
    constructor() : super() {}

    override fun layoutDependsOn(
        parent: CoordinatorLayout, child: FrameLayout,
        dependency: View
    ): Boolean {
        // CoordinatorLayout asks this for each sibling, which is where a shown snackbar is caught.
        if (dependency is Snackbar.SnackbarLayout) {
            anchorBelow(child, dependency)
        }
        return super.layoutDependsOn(parent, child, dependency)
    }

    private fun anchorBelow(view: View, snackbar: Snackbar.SnackbarLayout) {
        // Only CoordinatorLayout params carry anchor fields, so other params leave the snackbar
        // untouched.
        if (snackbar.layoutParams is CoordinatorLayout.LayoutParams) {
            val params = snackbar.layoutParams as CoordinatorLayout.LayoutParams
            params.anchorId = view.id
            params.anchorGravity = Gravity.TOP
            params.gravity = Gravity.TOP
            // Reassigning the params requests a new layout with the anchor applied.
            snackbar.layoutParams = params
        }
    }
}
