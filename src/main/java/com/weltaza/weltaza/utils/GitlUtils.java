/*
 * Small helpers for the time elapsed since a millisecond UTC timestamp and for rounding
 * coordinates.
 */
package com.weltaza.weltaza.utils;

import java.util.Date;
import java.util.Locale;

public class GitlUtils {

    public static int elapsedSecondsSinceTaken(long utcTimestamp) {
        Date now = new Date();
        // Integer division truncates, so a timestamp 10,500 ms ago gives 10; timestamps in the
        // future give 0 below.
        int secondsDifferences = (int) ((now.getTime() - utcTimestamp) / 1000);

        if (secondsDifferences <= 0)
            return 0;
        else
            return secondsDifferences;
    }

    /**
     * Rounds to five decimals, so 12.3456789 becomes 12.34568.
     */
    public static double gpsRounder(double coordinate){
        try {
            // Locale.US keeps '.' as the decimal separator so the result parses back
            return  Double.parseDouble(String.format(Locale.US, "%.5f", coordinate));
        } catch (NumberFormatException nfe) {
            return coordinate;
        }
    }
}
