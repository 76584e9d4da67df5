/*
 * Rasterizes the pin drawable into a map BitmapDescriptor. withColor retints the single drawable
 * and returns the same factory, so the tint persists for later descriptors. Subclasses override
 * draw and call super so the pin is painted before their content.
 */
package com.welbeto.ui.common.map.pins

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.annotation.ColorInt
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

open class PinBitmapFactory(context: Context) {

    private val drawable = LmgMapPinDrawable(context)

    fun withColor(@ColorInt color: Int) = this.apply {
        drawable.setTint(color)
    }

    protected fun getDrawable() = drawable

    fun createDescriptor(): BitmapDescriptor {
        val intrinsicSize = drawable.intrinsicSize

        // ARGB_8888 keeps the transparent area around the pin shape.
        val bitmap = Bitmap.createBitmap(
            intrinsicSize.x,
            intrinsicSize.y,
            Bitmap.Config.ARGB_8888
        )

        val canvas = Canvas(bitmap)
        draw(canvas)

        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    open fun draw(canvas: Canvas) {
        drawable.draw(canvas)
    }
}
