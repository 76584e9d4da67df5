/*
 * Parses server timestamps, written without a zone, into UTC dates through one shared
 * SimpleDateFormat.
 */
package com.weltaza.weltaza.utils;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtil {

    public static SimpleDateFormat FORMAT_SERVER_DATE;
    private static String PATTERN_SERVER_DATE_UTC = "yyyy-MM-dd'T'HH:mm:ss.SSS";

    static {
        FORMAT_SERVER_DATE = new SimpleDateFormat(
                PATTERN_SERVER_DATE_UTC,
                Locale.getDefault()
        );
    }
    public static Date fromServerDateUTC(String string) {
        // Setting UTC on every call makes the zone-less text be read as UTC rather than in the
        // device's zone.
        FORMAT_SERVER_DATE.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            // parse(String) need not consume the whole text, so characters after the milliseconds
            // are ignored; unparseable input is logged at debug level and gives null.
            return FORMAT_SERVER_DATE.parse(string);
        } catch (ParseException e) {
            Log.d("DateParse",String.format("Unable to parse date string %s",string));
            return null;
        }
    }

}
