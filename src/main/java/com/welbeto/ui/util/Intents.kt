/*
 * Builds intents for dialling a number, opening the in-app browser and getting directions in
 * Google Maps, and sends email through any app that handles mailto. Directions use the full
 * address text when there is an address and fall back to the centre coordinates; sending email
 * shows an error message if no activity can be started.
 */
package com.welbeto.ui.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.welbeto.domain.data.Location
import com.welbeto.ui.R
import com.welbeto.ui.browser.BrowserActivity

/**
 * ACTION_DIAL only opens the dialler with the number filled in and does not place the call.
 */
fun createDialIntent(phone: String): Intent = Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:$phone"))

fun createBrowserIntent(context: Context, url: String, headline: String? = null, subheadline: String? = null) =
    BrowserActivity.createIntent(context, url, headline, subheadline)

fun createMapsDirectionsIntent(location: Location): Intent? {
    val center = location.addressCenterLatLng()
    val address = location.address

    // The formatted address is URI-encoded before filling the %s slot, while the coordinate form
    // fills it as latitude,longitude, for example destination=52.5,13.4.
    val mapsUri =
        if (address != null) Uri.parse(mapsDirectionsUrlFormat.format(Uri.encode(address.formatFullAddress())))
        else if (center == null) return null
        else Uri.parse(mapsDirectionsUrlFormat.format("${center.latitude},${center.longitude}"))

    return Intent(Intent.ACTION_VIEW, mapsUri)
}

private const val mapsDirectionsUrlFormat = "https://www.google.com/maps/dir/?api=1&destination=%s"

fun sendEmail(
    addresses: Array<String?>,
    subject: String,
    body: String = "",
    context: Context
) {

    val emailIntent = Intent(Intent.ACTION_SENDTO)
    // ACTION_SENDTO with a bare mailto: URI limits handling to email apps; recipients, subject and
    // body travel as extras.
    emailIntent.data = Uri.parse("mailto:")
    emailIntent.putExtra(Intent.EXTRA_EMAIL, addresses)
    emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
    emailIntent.putExtra(Intent.EXTRA_TEXT, body)

    // startActivity throws when no app can handle the intent, and any exception here turns into an
    // error message instead of a crash.
    try {
        context.startActivity(emailIntent)
    } catch (ex: Exception) {
        context.showMessage(R.string.lmg_android_action_send_mail_error_message)
    }
}
