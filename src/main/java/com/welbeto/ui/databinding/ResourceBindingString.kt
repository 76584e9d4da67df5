/*
 * Resolves a string resource against a Context, spreading the stored arguments as format
 * arguments.
 */
package com.welbeto.ui.databinding

import android.content.Context

import androidx.annotation.StringRes

class ResourceBindingString(@StringRes internal val stringRes: Int, private vararg val args : Any?): BindingString() {
    override fun getString(context: Context): String = context.getString(stringRes, *args)
}
