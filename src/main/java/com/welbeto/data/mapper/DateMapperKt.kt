/*
 * Converts domain Date values to and from UTC text in two fixed formats: a plain day, and a
 * millisecond timestamp that ends in a literal Z. Both formatters are shared, mutable
 * SimpleDateFormat instances, so every format and parse call locks on the formatter it uses. A
 * parse failure is posted as an error event and comes back as null.
 */
package com.welbeto.data.mapper

import com.welbeto.common.bus.ErrorEvent
import com.welbeto.common.bus.post
import com.welbeto.domain.data.Date
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

val BIRTHDAY_FORMAT = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply {
    timeZone = TimeZone.getTimeZone("UTC")
}

/**
 * The Z is quoted, so it is written as a literal character and not as an offset; pinning UTC keeps
 * the text consistent with that Z.
 */
val DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
    timeZone = TimeZone.getTimeZone("UTC")
}

fun Date.formatBirthday(): String {
    return synchronized(BIRTHDAY_FORMAT) { BIRTHDAY_FORMAT.format(this.date) }
}

fun Date.formatIso(): String {
    return synchronized(DATE_FORMAT) { DATE_FORMAT.format(this.date) }
}

fun parseBirthday(birthdayString: String?): Date? {
    if (birthdayString == null) return null
    return try {
        val dateTime = synchronized(BIRTHDAY_FORMAT) { BIRTHDAY_FORMAT.parse(birthdayString) }
        Date(dateTime.time)
    } catch (ex: ParseException) {
        post(ErrorEvent<ParseException>("Birthday", "Failed to parse birthday $birthdayString", ex))
        null
    }
}

fun parseIso(isoString: String?): Date? {
    if (isoString == null) return null
    return try {
        val dateTime = synchronized(DATE_FORMAT) { DATE_FORMAT.parse(isoString) }
        Date(dateTime.time)
    } catch (ex: ParseException) {
        post(ErrorEvent<ParseException>("IsoDate", "Failed to parse isoDate $isoString", ex))
        null
    }
}
