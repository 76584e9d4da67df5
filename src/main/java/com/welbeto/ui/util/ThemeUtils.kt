package com.welbeto.ui.util

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.appcompat.app.ActionBar
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import com.welbeto.Client
import com.welbeto.WelbeTo
import com.welbeto.ui.R

/**
 * A null theme, or any Throwable while reading the client configuration, falls back to the light
 * theme.
 */
@StyleRes private fun themeResource() = try {
    WelbeTo.client().configuration().theme ?: R.style.Theme_WelbeTo_Light
} catch (err: Throwable) {
    R.style.Theme_WelbeTo_Light
}

@StyleRes private fun themeResource(client: Client) = try {
    client.configuration().theme ?: R.style.Theme_WelbeTo_Light
} catch (err: Throwable) {
    R.style.Theme_WelbeTo_Light
}

fun Activity.applyTheme(client: Client) = setTheme(themeResource(client))

/**
 * This try also covers WelbeTo.client() failing. That call runs before themeResource's own
 * try.
 */
fun Activity.applyTheme() = try {
    setTheme(themeResource(WelbeTo.client()))
} catch (err: Throwable) {
    setTheme(R.style.Theme_WelbeTo_Light)
}

fun Fragment.createThemedWrapper() = ContextThemeWrapper(context, themeResource())

fun Fragment.createThemedWrapper(client: Client) = ContextThemeWrapper(context, themeResource(client))

/**
 * Gets a compatible, tinted drawable from the action bar.
 */
fun ActionBar.getTintedDrawable(@DrawableRes resId: Int): Drawable? {
    val drawable = ContextCompat.getDrawable(themedContext, resId)
    return if (drawable != null) tintDrawable(drawable) else null
}

/**
 * Returns a compatible, wrapped, tinted version of the supplied drawable.
 */
fun ActionBar.tintDrawable(drawable: Drawable): Drawable {
    var drawable1 = drawable
    // Wrap before tinting, so the tint lands on the wrapper that is returned.
    DrawableCompat.wrap(drawable1).also { drawable1 = it }
    // setTint returns Unit, so let hands back the wrapped drawable instead.
    return DrawableCompat.setTint(drawable1, themedContext.resolveColorAttribute(R.attr.colorControlNormal)).let { drawable1 }
}

/**
 * Resolves a theme color attribute from [Context]
 */
fun Context.resolveColorAttribute(attr: Int): Int {
    val typedValue = TypedValue()
    // Passing true follows references. A plain colour then sits in data; a colour state list (as
    // colorControlNormal is in the AppCompat themes) resolves to its file, whose default colour is read.
    theme.resolveAttribute(attr, typedValue, true)
    return if (typedValue.type !in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT && typedValue.resourceId != 0) {
        ContextCompat.getColor(this, typedValue.resourceId)
    } else {
        typedValue.data
    }
}

/**
 * The theme helpers above in the form that screens call them: ThemeUtils.applyTheme(activity, ...).
 */
object ThemeUtils {
    fun applyTheme(activity: Activity, client: Client) = activity.applyTheme(client)

    fun applyTheme(activity: Activity) = activity.applyTheme()

    fun createThemedWrapper(fragment: Fragment, client: Client) = fragment.createThemedWrapper(client)

    fun getTintedDrawable(actionBar: ActionBar, @DrawableRes resId: Int) = actionBar.getTintedDrawable(resId)

    fun resolveColorAttribute(context: Context, attr: Int) = context.resolveColorAttribute(attr)
}
