package com.welbeto.ui.databinding

import android.content.Context
import android.graphics.drawable.Drawable

/**
 * Sealed base for drawables that are resolved only once a Context is given.
 */
sealed class BindingDrawable() {
    abstract fun getDrawable(context: Context) : Drawable?
}
