/*
 * Resolves a theme attribute to a drawable at bind time, so the same binding yields different
 * drawables under different themes.
 */
package com.welbeto.ui.databinding

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue

import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat

class AttrBindingDrawable(@AttrRes internal val resource: Int): BindingDrawable() {
    override fun getDrawable(context: Context): Drawable? {
        val typedValue = TypedValue()
        // Passing true follows references, so resourceId names the final drawable resource.
        context.theme.resolveAttribute(resource, typedValue, true)
        return ContextCompat.getDrawable(context, typedValue.resourceId)
    }
}
