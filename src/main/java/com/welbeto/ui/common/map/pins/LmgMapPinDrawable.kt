/*
 * Holds the pin artwork as a shadow bitmap and a tintable mask bitmap, drawn shadow first, plus
 * the rectangle inside the pin where content goes. Both layers take the mask's intrinsic size.
 */
package com.welbeto.ui.common.map.pins

import android.content.Context
import android.graphics.Canvas
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.welbeto.ui.R

class LmgMapPinDrawable(context: Context) {

    private val shadow = (ContextCompat.getDrawable(context, R.drawable.lmg_pin_shadow)
            as? BitmapDrawable)

    /**
     * mutate keeps the tint set on this mask from changing other drawables loaded from the same
     * resource.
     */
    private val mask = (ContextCompat.getDrawable(context, R.drawable.lmg_pin_mask) as? BitmapDrawable)
        ?.mutate()

    private val density = context.resources.displayMetrics.density

    val bounds = Rect(
        (leftInset * density).toInt(),
        (topInset * density).toInt(),
        ((leftInset + pinWidth) * density).toInt(),
        ((topInset + pinHeight) * density).toInt()
    )

    init {
        val size = intrinsicSize
        mask?.setBounds(0, 0, size.x, size.y)
        shadow?.setBounds(0, 0, size.x, size.y)
    }

    val intrinsicSize
        get() = Point(
            mask?.intrinsicWidth ?: 0,
            mask?.intrinsicHeight ?: 0
        )

    fun draw(canvas: Canvas) {
        shadow?.draw(canvas)
        mask?.draw(canvas)
    }

    fun setPosition(top: Int, left: Int) {
        val size = intrinsicSize
        mask?.setBounds(left, top, size.x + left, size.y + top)
        shadow?.setBounds(left, top, size.x + left, size.y + top)
    }

    fun setTint(@ColorInt color: Int) {
        // SRC_IN paints the color only where the mask has pixels, which keeps the pin shape and
        // its alpha.
        mask?.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }

    companion object {
        private const val pinWidth = 29
        private const val pinHeight = 29
        private const val leftInset = 6
        private const val topInset = 5
    }
}
