package com.welbeto.ui.util

import android.os.Build
import android.text.Html
import android.text.Spanned
import com.welbeto.domain.data.Location
import com.welbeto.ui.R
import com.welbeto.ui.databinding.BindingString
import com.welbeto.ui.databinding.ResourceBindingString
import com.welbeto.ui.databinding.TextBindingString

/**
 * Converts an HTML formatted string into a spannable string.
 */
fun toSpanned(text: String): Spanned =
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // The one-argument overload is the only one before API 24.
            @Suppress("DEPRECATION")
            Html.fromHtml(text)
        } else {
            // Legacy mode keeps parsing the same as the older one-argument call.
            Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
        }

/**
 * Formats a location's distance.
 */
fun formatDistance(location: Location): String? {
    val distance = location.distance ?: return null

    // Strictly over 1000 switches to km with two decimals, e.g. 1500 → "1.50 km". Exactly 1000
    // stays "1000 m". No locale is passed, so the default locale picks the decimal separator.
    return if (distance > 1000) {
        String.format("%.2f km", distance / 1000)
    } else {
        // Rounds to whole metres, e.g. 999.6 → "1000 m".
        String.format("%.0f m", distance)
    }
}

/**
 * Generates a label describing the collection of locations specified. If only one location
 * is provided, a text label for that location will be returned. If no locations are provided, `null`
 * will be returned.  If more than one location is provided, a count of locations will be returned.
 */
fun locationsLabel(locations: Array<Location>): BindingString? {
    return when {
        locations.isEmpty() -> null
        locations.size == 1 -> TextBindingString(locations[0].address.formatFullAddress())
        else -> ResourceBindingString(R.string.lmg_label_locations_count, locations.size)
    }
}

/**
 * Maps an array of locations to an array of the location ids.
 */
fun getLocationIds(locations: Array<Location>?): Array<String>? {
    // Null and empty input both give null, never an empty array.
    if (locations == null || locations.isEmpty()) {
        return null
    }
    // Ids keep the order of the input.
    return locations.map { it.id }.toTypedArray()
}

/**
 * Maps a list of locations to an array of the location ids.
 */
fun getLocationIdsFromList(locations: List<Location>?): Array<String>? = getLocationIds(locations?.toTypedArray())

/**
 * The ids of these locations, as getLocationIds gives them.
 */
fun Array<Location>?.ids(): Array<String>? = getLocationIds(this)

/**
 * Formats the distance from the first location provided.
 */
fun formatFirstDistance(locations: Array<Location>): String? {
    return locations.firstOrNull()?.let { formatDistanceIfKnown(it) }
}

/**
 * Returns the formatted distance if known.
 */
fun formatDistanceIfKnown(location: Location): String? {
    // distances beyond this are treated as unknown
    val distance = location.distance ?: return null
    return if (distance > 1_000_000) null else formatDistance(location)
}

/**
 * The location helpers above in the form that screens call them: LocationUtils.formatDistance(...).
 */
object LocationUtils {
    fun formatDistance(location: Location) = com.welbeto.ui.util.formatDistance(location)

    fun formatDistanceIfKnown(location: Location) = com.welbeto.ui.util.formatDistanceIfKnown(location)

    fun getLocationIds(locations: Array<Location>?) = com.welbeto.ui.util.getLocationIds(locations)

    fun getLocationIdsFromList(locations: List<Location>?) = com.welbeto.ui.util.getLocationIdsFromList(locations)
}
