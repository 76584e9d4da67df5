package com.welbeto.ui.location.picker

import android.view.View
import android.view.ViewGroup
import com.welbeto.ui.R

internal fun updateWidth(view: View, itemCount: Int) {
  applyWidth(view, itemCount)
}

// Several items: screen width minus a large margin on each side; a single item fills its parent.
private fun applyWidth(view: View, itemCount: Int) {
  // For example, widthPixels 1080 and a large spacing of 48 px give 1080 - 96 = 984 px.
  val width: Int = if (itemCount > 1) {
    val resources = view.context.resources

    resources.displayMetrics.widthPixels -
      2 * resources.getDimensionPixelSize(R.dimen.lmg_spacing_large)
  } else {
    ViewGroup.LayoutParams.MATCH_PARENT
  }

  val layoutParams = view.layoutParams
  layoutParams.width = width

  // Reassigning layoutParams makes the view lay out again with the new width.
  view.layoutParams = layoutParams
}
