/*
 * Literal-text BindingString that ignores the Context and returns the stored string, which may be
 * null.
 */
package com.welbeto.ui.databinding

import android.content.Context

class TextBindingString(internal val string: String?): BindingString() {
    override fun getString(context: Context): String? = string
}
