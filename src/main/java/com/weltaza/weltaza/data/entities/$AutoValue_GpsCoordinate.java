/*
 * Immutable value holder for a GPS fix: the constructor rejects null coordinates, the accessors
 * return the stored fields, and equals and hashCode both cover all four fields, so equal fixes
 * hash alike. The class is abstract, so instances exist only through a subclass such as
 * AutoValue_GpsCoordinate.
 */
package com.weltaza.weltaza.data.entities;

abstract class $AutoValue_GpsCoordinate extends GpsCoordinate {

  private final Double latitude;
  private final Double longitude;
  private final int accuracy;
  private final int seconds;

  $AutoValue_GpsCoordinate(
      Double latitude,
      Double longitude,
      int accuracy,
      int seconds) {
    // Both coordinates are boxed Doubles, so null is checked here; equals and hashCode later
    // dereference them without any check.
    if (latitude == null) {
      throw new NullPointerException("Null latitude");
    }
    this.latitude = latitude;
    if (longitude == null) {
      throw new NullPointerException("Null longitude");
    }
    this.longitude = longitude;
    this.accuracy = accuracy;
    this.seconds = seconds;
  }

  @Override
  public Double latitude() {
    return latitude;
  }

  @Override
  public Double longitude() {
    return longitude;
  }

  @Override
  public int accuracy() {
    return accuracy;
  }

  @Override
  public int seconds() {
    return seconds;
  }

  @Override
  public String toString() {
    return "GpsCoordinate{"
        + "latitude=" + latitude + ", "
        + "longitude=" + longitude + ", "
        + "accuracy=" + accuracy + ", "
        + "seconds=" + seconds
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GpsCoordinate) {
      GpsCoordinate that = (GpsCoordinate) o;
      // Compares against any GpsCoordinate through its accessors; Double.equals treats NaN as
      // equal to NaN but 0.0 and -0.0 as different.
      return (this.latitude.equals(that.latitude()))
           && (this.longitude.equals(that.longitude()))
           && (this.accuracy == that.accuracy())
           && (this.seconds == that.seconds());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= latitude.hashCode();
    h$ *= 1000003;
    h$ ^= longitude.hashCode();
    h$ *= 1000003;
    h$ ^= accuracy;
    h$ *= 1000003;
    h$ ^= seconds;
    return h$;
  }

}
