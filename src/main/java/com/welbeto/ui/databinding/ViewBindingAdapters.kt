/*
 * Extension functions for data binding that set a view's visibility, a button's enabled state,
 * text and images from bound values. The visibility helpers turn null, blank, empty or boolean
 * inputs into GONE, INVISIBLE or VISIBLE. The text helpers resolve BindingString, Address and
 * Announcement values against the view's context. glideSrc builds an image URL with size and
 * quality query parameters taken from the display metrics, then passes it to Glide with crop,
 * placeholder and transition options.
 */
package com.welbeto.ui.databinding

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.welbeto.domain.data.Address
import com.welbeto.ui.data.viewmodel.Announcement
import com.welbeto.ui.data.viewmodel.InlineBanner
import com.welbeto.ui.util.formatCityState
import com.welbeto.ui.util.formatFullAddress
import com.welbeto.ui.util.formatStreetLine

fun View.goneIfNull(data: Any?) {
    visibility = if (data == null) View.GONE else View.VISIBLE
}

fun View.goneIfEmpty(data: BindingString?) {
    // The BindingString is resolved with the view's own context before the check, so a value that
    // resolves to whitespace only also hides the view.
    visibility = if (data?.getString(context).isNullOrBlank()) View.GONE else View.VISIBLE
}

fun View.goneIfEmpty(data: String?) {
    visibility = if (data.isNullOrBlank()) View.GONE else View.VISIBLE
}

fun View.setVisibility(value: InlineBanner?) {
    visibility = if (value?.visible == true) View.VISIBLE else View.GONE
}

fun View.goneIfTrue(data : Boolean) {
    if(data) {
        visibility = View.GONE
    } else {
        visibility = View.VISIBLE
    }
}

fun View.goneIfFalse(value: Boolean) {
    visibility = if (value) View.VISIBLE else View.GONE
}
fun View.invisibleIfTrue(value: Boolean) {
    visibility = if (value) View.INVISIBLE else View.VISIBLE
}

fun View.visibleIfEmpty(list: List<*>?) {
    visibility = if (list.isNullOrEmpty()) View.VISIBLE else View.GONE
}

fun View.goneIfEmpty(list: List<*>?) {
    visibility = if (list.isNullOrEmpty()) View.GONE else View.VISIBLE
}

fun Button.disabledIfNull(value: Any?) {
    isEnabled = (value != null)
}

fun Button.disabledIfNullOrEmpty(value: String?) {
    // A value of spaces only disables the button, because it is trimmed before the emptiness
    // check.
    isEnabled = !value.isNullOrEmpty() && !value.trim().isEmpty()
}

fun Button.setEnabled(string: String?) {
    // There is no trim here, so a string of spaces still enables the button.
    isEnabled = !string.isNullOrEmpty()
}

/**
 * The argument is not read. Each call moves INVISIBLE to GONE and GONE to VISIBLE, and leaves a
 * VISIBLE view unchanged.
 */
fun View.toggleOnCall(value: Any?) {
    when (visibility) {
        View.INVISIBLE -> visibility = View.GONE
        View.GONE -> visibility = View.VISIBLE
    }
}

fun TextView.setText(string: BindingString?) {
    text = string?.getString(context)
}

fun ImageView.glideSrc(src: String?, circle: Boolean?, placeholder: Drawable?,
                       crossFade: Boolean = false, cornerRadius: Float?, adjust:Boolean? = true) {

    if(context == null) return

    if (src.isNullOrEmpty()) return

    // Glide.with rejects a destroyed Activity, so the load is skipped instead.
    if (context is Activity && (context as Activity).isDestroyed) return


    val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val metrics = DisplayMetrics()
    wm.defaultDisplay.getMetrics(metrics)

    // A non-positive width, such as MATCH_PARENT or WRAP_CONTENT, falls back to the full screen
    // width. The dpi ratio uses integer division, so at 420 dpi a width of 100 becomes 100 * 2 =
    // 200.
    val w: Int = when (layoutParams.width <= 0) {
        /* fallback */
        true -> metrics.widthPixels
        else -> layoutParams.width * (metrics.densityDpi / 160)
    }
    val h: Int = when (layoutParams.height <= 0) {
        /* fallback */
        true -> metrics.heightPixels
        else -> layoutParams.height * (metrics.densityDpi / 160)
    }
    // The quality parameter drops as density rises: 60 up to density 1.0, 45 between 1.0 and 2.0,
    // and 30 from 2.0 upward, so a 2.625 density screen requests q=30.
    var q = 60
    val d: Double = metrics.density.toDouble()
    if (d > 1.0 && d < 2.0) {
        q = 45
    } else if (d >= 2.0) {
        q = 30
    }
    var requestOptions = RequestOptions()
        .encodeQuality(100)
        .centerCrop()

    placeholder?.apply {
        requestOptions = requestOptions.placeholder(this)
    }

    if (circle == true) {
        requestOptions = requestOptions.circleCrop()
    }

    cornerRadius?.apply {
        requestOptions = requestOptions.transform(RoundedCorners(this.toInt()))
    }

    val transitionOptions: DrawableTransitionOptions?
    if (crossFade) {
        // cross fade between the old and the new drawable
        transitionOptions = DrawableTransitionOptions.withCrossFade()
    } else {
        // replace the previous image immediately
        transitionOptions = DrawableTransitionOptions()
        transitionOptions.dontTransition()
    }

    // When adjust is false, the size and quality parameters are left out, and only the crop and
    // format parameters are sent.
    val url = if (adjust == false) {
        "$src?dpr=1&crop=faces,edges&fit=crop&fm=jpg"
    } else {
        "$src?w=$w&height=$h&dpr=1&q=$q&crop=faces,edges&fit=crop&fm=jpg"
    }

    Glide.with(context).load(url)
        .apply(requestOptions)
        .transition(transitionOptions)
        .into(this)

}

/**
 * A null value adds neither the value nor its suffix, so missing fields leave no stray separators.
 */
private fun StringBuilder.appendPart(value: String?, suffix:String, useSuffix: Boolean) {
    if (value != null) {
        append(value)
        if (useSuffix) append(suffix)
    }
}

fun TextView.setText(address: Address?, addressComponents: String?) {
    if (address == null) {
        text = ""
        return
    }

    // addressComponents is a comma-separated ordered list of field names, and unknown names are
    // ignored. For "street,city,state", street is followed by city and gets ", ", city is followed
    // by state and gets ", ", and state is last and gets no suffix, giving "Main St, Springfield,
    // IL".
    val components = addressComponents?.split(",") ?: emptyList()
    val sb = StringBuilder()
    val lastIndex = components.size - 1

    components.forEachIndexed { index, component ->
        val isLast = index == lastIndex
        when (component.trim()) {
            "street" -> sb.appendPart(address.street, if (components.getOrNull(index + 1)?.trim() == "city") ", " else " ", !isLast)
            "city" -> sb.appendPart(address.city, if (components.getOrNull(index + 1)?.trim() == "state") ", " else " ", !isLast)
            "state" -> sb.appendPart(address.state, " ", !isLast)
            "suite" -> sb.appendPart(address.suite, " ", !isLast)
            "postCode" -> sb.appendPart(address.postCode, " ", !isLast)
            "country" -> sb.appendPart(address.country, " ", !isLast)
            "houseNumber" -> sb.appendPart(address.houseNumber, " ", !isLast)
        }
    }

    text = sb
}

fun TextView.setStreetAddress(address: Address?) {
    text = address?.formatStreetLine()
}

fun TextView.setCityState(address: Address?) {
    text = address?.formatCityState()
}

fun TextView.setFullAddress(address: Address?) {
    text = address?.formatFullAddress()
}

fun AppCompatButton.drawableStart(drawable: BindingDrawable?) {
    setCompoundDrawablesWithIntrinsicBounds(drawable?.getDrawable(context), null, null, null)
}

fun TextView.setText(announcement: Announcement?) {
    text = when {
        announcement == null -> ""
        // A resource id takes priority over the plain message. Any arguments are spread as format
        // arguments to getString.
        announcement.messageRes != null -> {
            val args = announcement.messageResArgs
            if (args.isNullOrEmpty()) context.getString(announcement.messageRes!!)
            else context.getString(announcement.messageRes!!, *args)
        }
        else -> announcement.message
    }
}
