/*
 * Renders a bitmap inside a pin. createImage puts the bitmap into an inflated ImageView that is
 * never attached to a window, and descriptor rendering draws the tinted pin and then that view
 * over it.
 */
package com.welbeto.ui.common.map.pins

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.google.android.gms.maps.model.BitmapDescriptor
import com.welbeto.ui.R

class ImagePinFactory(context: Context) : PinBitmapFactory(context) {

    private val container = LayoutInflater.from(context).inflate(
        R.layout.lmg_layout_map_pin_image, null
    ) as ViewGroup
    private val imageView = container.findViewById<ImageView>(R.id.lmg_map_pin_image)

    init {
        imageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    fun createImage(image: Bitmap): BitmapDescriptor {
        imageView.setImageBitmap(image)
        return createDescriptor()
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        // The detached view must be measured and laid out by hand to fill drawable.bounds exactly.
        // At density 2.0 those bounds run from 12,10 to 70,68, a 58 by 58 area, and the translate
        // moves the origin there.
        val widthSpec = View.MeasureSpec.makeMeasureSpec(
            getDrawable().bounds.width(), View.MeasureSpec.EXACTLY
        )
        val heightSpec = View.MeasureSpec.makeMeasureSpec(
            getDrawable().bounds.height(), View.MeasureSpec.EXACTLY
        )
        container.measure(widthSpec, heightSpec)
        container.layout(0, 0, container.measuredWidth, container.measuredHeight)
        canvas.translate(
            getDrawable().bounds.left.toFloat(),
            getDrawable().bounds.top.toFloat()
        )
        container.draw(canvas)
    }
}
