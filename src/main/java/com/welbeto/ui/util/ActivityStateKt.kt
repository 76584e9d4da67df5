/*
 * Reports whether a weakly held context is still usable: false once it is collected or is a
 * destroyed Activity.
 */
package com.welbeto.ui.util

import android.app.Activity
import android.app.Application
import android.content.Context
import java.lang.ref.WeakReference

fun WeakReference<Context?>.isActivityAlive(): Boolean {
    val context = get() ?: return false

    return when (context) {
        is Application -> true
        is Activity -> !context.isDestroyed
        else -> true
    }
}
