/*
 * Draws themed horizontal divider lines in a RecyclerView, one at the top of each section header
 * row and one at the bottom of the last data row. getItemOffsets reserves a strip of divider
 * height at those edges, and onDraw paints a line inside the same strip, so both methods must
 * agree on the two predicates isLastItem and hasTopDivider. Color and thickness are resolved once
 * from the context theme when the decoration is built.
 */
package com.welbeto.ui.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welbeto.ui.R
import com.welbeto.ui.adapter.delegate.SectionHeaderViewHolder
import com.welbeto.ui.list.LoadingAdapter

class DividerDecoration(
    context: Context
) : RecyclerView.ItemDecoration() {

    private val dividerColor: Int
    private val dividerHeight: Int

    private val paint: Paint

    /**
     * resolveAttribute follows references, so data holds the final color int and the dimension is
     * converted to pixels by the display metrics.
     */
    init {
        val dividerColorTypedValue = TypedValue()
        context.theme.resolveAttribute(R.attr.lmgColorDivider, dividerColorTypedValue, true)
        dividerColor = dividerColorTypedValue.data

        val dividerHeightTypedValue = TypedValue()
        context.theme.resolveAttribute(R.attr.lmgComponentDividerHeight, dividerHeightTypedValue, true)
        // toInt truncates, so a 1.5px divider becomes 1px, and the same value is used for the
        // offsets and the stroke width.
        dividerHeight = dividerHeightTypedValue.getDimension(context.resources.displayMetrics).toInt()

        paint = Paint()
        paint.strokeWidth = dividerHeight.toFloat()
        paint.color = dividerColor
    }

    /**
     * Compares the view's adapter position with the index of the last data row; if there is no
     * adapter, no row counts as last.
     */
    private fun isLastItem(view: View, parent: RecyclerView): Boolean {
        val position = parent.getChildAdapterPosition(view)
        val adapter = parent.adapter
        var adapterCount = adapter?.itemCount ?: return false

        if ((adapter as? LoadingAdapter<*>)?.isLoading == true) {
            // While loading, the final row is the loading indicator rather than an item
            adapterCount -= 2

            // For example, 10 rows while loading gives a last data index of 8; when not loading,
            // the same count gives index 9.
            if (position == adapterCount) { return true }
        } else {
            adapterCount--

            if (position == adapterCount) { return true }
        }

        return false
    }

    /**
     * Only rows backed by a SectionHeaderViewHolder get a divider above them.
     */
    private fun hasTopDivider(view: View, parent: RecyclerView): Boolean {
        return parent.findContainingViewHolder(view) is SectionHeaderViewHolder
    }

    /**
     * Top offset for header rows and bottom offset for the last row; the left and right offsets
     * stay zero.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, if (hasTopDivider(view, parent)) dividerHeight else 0, 0, if (isLastItem(view, parent)) dividerHeight else 0)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // The save here is paired with restore at the end, so the padding clip below does not leak
        // into later drawing on this canvas.
        canvas.save()

        val left: Int
        val right: Int

        // With clipToPadding the lines span only the content area between the paddings, and
        // drawing outside the padded box is clipped; otherwise they span the full width.
        if (parent.clipToPadding) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight

            canvas.clipRect(left, parent.paddingTop, right, parent.height - parent.paddingBottom)
        } else {
            left = 0
            right = parent.width
        }

        val bounds = Rect()

        var childIndex = 0
        val childCount = parent.childCount

        // The guard keeps the do-while from reading child 0 when no children are attached.
        if (childCount > 0) {
            do {
                val child = parent.getChildAt(childIndex++)

                parent.getDecoratedBoundsWithMargins(child, bounds)

                if (isLastItem(child, parent)) {
                    // Decorated bounds include the reserved bottom offset, so subtracting the
                    // divider height puts the line in that strip; adding translationY keeps it
                    // moving with animated rows.
                    val bottom = Math.round(child.translationY) + bounds.bottom - dividerHeight

                    canvas.drawLine(left.toFloat(), bottom.toFloat(), right.toFloat(), bottom.toFloat(), paint)
                }

                if (hasTopDivider(child, parent)) {
                    // The top of the decorated bounds is the start of the top offset strip
                    // reserved for header rows.
                    val top = Math.round(child.translationY) + bounds.top

                    canvas.drawLine(left.toFloat(), top.toFloat(), right.toFloat(), top.toFloat(), paint)
                }

            } while (childIndex < childCount)
        }

        canvas.restore()
    }
}
