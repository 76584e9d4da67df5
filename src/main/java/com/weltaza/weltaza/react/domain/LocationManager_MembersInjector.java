/*
 * Assigns the given NewLocationManager directly to the locationManager field of a LocationManager
 * instance, from outside that class.
 */
package com.weltaza.weltaza.react.domain;

import com.weltaza.weltaza.utils.NewLocationManager;

public final class LocationManager_MembersInjector {
  public static void injectLocationManager(LocationManager instance,
      NewLocationManager locationManager) {
    instance.locationManager = locationManager;
  }
}
