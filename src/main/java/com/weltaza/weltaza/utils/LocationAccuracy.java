package com.weltaza.weltaza.utils;

/**
 * This enum contains the location accuracy options we provide.
 */
public enum LocationAccuracy {
  defaultLocation,
  /**
   * NewLocationManager handles geoIp and bestGuess alike through its default branch.
   */
  geoIp,
  bestGuess,
  fine
}
