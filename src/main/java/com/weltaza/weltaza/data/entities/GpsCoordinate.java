/*
 * Factory methods for GpsCoordinate: one copies latitude, longitude, accuracy and fix age from an
 * Android Location, and both pass the coordinates through GitlUtils.gpsRounder before building an
 * AutoValue_GpsCoordinate.
 */
package com.weltaza.weltaza.data.entities;

import android.location.Location;
import android.os.Parcelable;

import com.weltaza.weltaza.utils.GitlUtils;

public abstract class GpsCoordinate implements Parcelable {
    /**
     * Fixed fallback coordinate, with -1 filling both accuracy and age.
     */
    public static GpsCoordinate Kelowna() {
        return GpsCoordinate.create(49.8996925, -119.4546625, -1, -1);
    }

    public static GpsCoordinate create(Location location) {
        int ageInSeconds = GitlUtils.elapsedSecondsSinceTaken(location.getTime());
        // Location accuracy is a float, and intValue truncates toward zero, so 12.9 becomes 12.
        int accuracy = Float.valueOf(location.getAccuracy()).intValue();

        return GpsCoordinate.create(location.getLatitude(), location.getLongitude(), accuracy,
                ageInSeconds);
    }

    public static GpsCoordinate create(double latitude, double longitude, int accuracy,
        int ageInSeconds) {
        return new AutoValue_GpsCoordinate(GitlUtils.gpsRounder(latitude),
                GitlUtils.gpsRounder(longitude), accuracy, ageInSeconds);
    }

    public abstract Double latitude();
    public abstract Double longitude();
    public abstract int accuracy();
    public abstract int seconds();
}
