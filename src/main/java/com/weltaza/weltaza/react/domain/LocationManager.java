package com.weltaza.weltaza.react.domain;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.weltaza.weltaza.WeltaZaApp;
import com.weltaza.weltaza.utils.LocationAccuracy;
import com.weltaza.weltaza.utils.NewLocationManager;

import javax.inject.Inject;

/**
 * Gives JS the location permission and the last known location, by accuracy, through
 * NewLocationManager.
 */
public class LocationManager extends ReactContextBaseJavaModule {
    @Inject
    NewLocationManager locationManager;

    public LocationManager(ReactApplicationContext reactContext) {
        super(reactContext);
        ((WeltaZaApp) reactContext.getApplicationContext()).getAppComponent().inject(this);
    }

    @Override
    public String getName() {
        return "GITLRNLocationManager";
    }

    @ReactMethod
    public void hasLocationPermission(Promise promise) {
        promise.resolve(locationManager.checkHasLocationPermission());
    }

    /**
     * accuracy is a LocationAccuracy name: defaultLocation, geoIp, bestGuess or fine. The promise
     * gets lat and lng, or null when no location is known.
     */
    @ReactMethod
    public void getLastKnownLocation(String accuracy, Promise promise) {
        locationManager.getLastKnownLocationWithAccuracy(LocationAccuracy.valueOf(accuracy))
                .continueWith(task -> {
                    if (task.isFaulted()) {
                        promise.reject(task.getError());
                    } else {
                        promise.resolve(task.getResult() == null ? null
                                : ReactNativeModelConverter.convertGpsCoordinate(task.getResult()));
                    }
                    return null;
                });
    }
}
