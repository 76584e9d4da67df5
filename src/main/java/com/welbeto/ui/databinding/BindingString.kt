package com.welbeto.ui.databinding

import android.content.Context

/**
 * Sealed base for text resolved only once a Context is given.
 */
sealed class BindingString() {
    abstract fun getString(context: Context) : String?
}

/**
 * A non-null String becomes literal text; null stays null.
 */
fun String?.toBinding() = this?.run { TextBindingString(this) }
