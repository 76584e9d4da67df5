/*
 * Reads the device's last cached location from the fused location provider and returns it as a
 * Bolts task of GpsCoordinate. Location permission is checked first, and without it the lookup
 * completes with null instead of calling the provider. The Play Services task is bridged into a
 * Bolts task through a TaskCompletionSource. The accuracy option decides whether that result is
 * used directly, has its failures turned into null, or is replaced by a fixed coordinate.
 */
package com.weltaza.weltaza.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;

import androidx.core.content.ContextCompat;

import bolts.Task;
import bolts.TaskCompletionSource;

import com.weltaza.weltaza.data.entities.GpsCoordinate;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Tasks;

public class NewLocationManager {
    private final Context applicationContext;

    private final FusedLocationProviderClient client;


    /**
     * The constructor is package-private, so instances come from NewLocationManager_Factory or
     * other code in this package.
     */
    NewLocationManager(Context applicationContext) {
        client = LocationServices.getFusedLocationProviderClient(applicationContext);
        this.applicationContext = applicationContext;
    }

    /**
     * True when either fine or coarse permission is granted.
     */
    public boolean checkHasLocationPermission() {
        int finePermission = ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.ACCESS_FINE_LOCATION);
        int coarsePermission = ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.ACCESS_COARSE_LOCATION);
        return finePermission == PackageManager.PERMISSION_GRANTED || coarsePermission == PackageManager.PERMISSION_GRANTED;
    }

    public Task<GpsCoordinate> getLastKnownLocationWithAccuracy(LocationAccuracy accuracy) {
        switch (accuracy) {
            case defaultLocation:
                // Does no lookup and completes at once with the fixed coordinate from
                // GpsCoordinate.Kelowna().
                return Task.forResult(GpsCoordinate.Kelowna());
            case fine:
                // Failures from the provider reach the caller as a faulted task.
                return getLastKnownLocationGpsCoordinate();
            default:
                // geoIp and bestGuess run the same lookup but turn any failure into a successful
                // null result, so callers see only a coordinate or null.
                return getLastKnownLocationGpsCoordinate().continueWithTask(input -> {
                    if (input.isFaulted() || input.getResult() == null) {
                        return Task.forResult(null);
                    }
                    return Task.forResult(input.getResult());
                });
        }
    }

    private Task<GpsCoordinate> getLastKnownLocationGpsCoordinate() {
        TaskCompletionSource<GpsCoordinate> source = new TaskCompletionSource<>();
        // A null location completes with null rather than an error; the provider gives one when
        // nothing is cached, and getLastKnownLocation gives one without permission.
        getLastKnownLocation().addOnFailureListener(source::setError).addOnSuccessListener(location ->
                source.setResult(location == null ? null : GpsCoordinate.create(location)));
        return source.getTask();
    }

    public com.google.android.gms.tasks.Task<Location> getLastKnownLocation() {
        // Without location permission, complete with a null location
        if (checkHasLocationPermission()) {
            // getLastLocation returns only a cached fix and does not start a new location request.
            return client.getLastLocation();
        } else {
            return Tasks.forResult(null);
        }
    }
}
