/*
 * Makes GpsCoordinate parcelable: writeToParcel writes latitude, longitude, accuracy and seconds
 * in that order, and CREATOR reads them back in the same order, so the two must always change
 * together.
 */
package com.weltaza.weltaza.data.entities;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_GpsCoordinate extends $AutoValue_GpsCoordinate {
    AutoValue_GpsCoordinate(Double latitude, Double longitude, int accuracy, int seconds) {
        super(latitude, longitude, accuracy, seconds);
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.latitude());
        dest.writeDouble(this.longitude());
        dest.writeInt(this.accuracy());
        dest.writeInt(this.seconds());
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AutoValue_GpsCoordinate> CREATOR = new Parcelable.Creator<AutoValue_GpsCoordinate>() {
        public AutoValue_GpsCoordinate createFromParcel(Parcel p) {
            // The read order must match the write order above; readDouble yields a primitive, so
            // the boxed coordinates passed to the null-checking constructor are never null.
            return new AutoValue_GpsCoordinate(
                    p.readDouble(),
                    p.readDouble(),
                    p.readInt(),
                    p.readInt()
            );
        }

        public AutoValue_GpsCoordinate[] newArray(int size) {
            return new AutoValue_GpsCoordinate[size];
        }
    };
}
