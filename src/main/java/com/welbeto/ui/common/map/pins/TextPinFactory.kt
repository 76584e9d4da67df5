/*
 * Renders a text label inside a tinted pin by drawing an inflated TextView over the pin shape.
 * setText only changes the view, while createLabel also renders a descriptor, so text set either
 * way shows in the next rendered pin.
 */
package com.welbeto.ui.common.map.pins

import android.content.Context
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.gms.maps.model.BitmapDescriptor
import com.welbeto.ui.R

class TextPinFactory(context: Context) : PinBitmapFactory(context) {

    private val container = LayoutInflater.from(context).inflate(
        R.layout.lmg_layout_map_pin_text, null
    ) as ViewGroup
    private val textView = container.findViewById<TextView>(R.id.lmg_map_pin_text)

    fun createLabel(text: CharSequence): BitmapDescriptor {
        setText(text)
        return createDescriptor()
    }

    fun setText(text: CharSequence) {
        textView.text = text
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        // The view is never attached to a window, so it is measured to exactly the drawable's
        // content bounds and laid out before drawing, with the canvas shifted to the top-left
        // corner of those bounds.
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
