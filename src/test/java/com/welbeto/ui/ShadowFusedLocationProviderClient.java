package com.welbeto.ui;

import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for Play services' fused location under Robolectric, where Play services can't run:
 * the client answers from the device location that the Android host holds (the newest last known
 * fix of LocationManager's providers, null when none is held, as on a device) and delivers that
 * fix to a location callback on the looper given, until the callback is removed.
 */
@Implements(FusedLocationProviderClient.class)
public class ShadowFusedLocationProviderClient {
    private static final Set<LocationCallback> callbacks = ConcurrentHashMap.newKeySet();

    /** Whether any client still delivers fixes to a callback. */
    public static boolean hasCallbacks() {
        return !callbacks.isEmpty();
    }

    @Implementation
    protected Task<Location> getLastLocation() {
        return Tasks.forResult(heldFix());
    }

    @Implementation
    protected Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        callbacks.add(callback);
        Location fix = heldFix();
        if (fix != null) {
            new Handler(looper).post(() -> {
                if (callbacks.contains(callback)) {
                    callback.onLocationResult(LocationResult.create(List.of(fix)));
                }
            });
        }
        return Tasks.forResult(null);
    }

    @Implementation
    protected Task<Void> removeLocationUpdates(LocationCallback callback) {
        callbacks.remove(callback);
        return Tasks.forResult(null);
    }

    private static Location heldFix() {
        LocationManager manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        Location newest = null;
        for (String provider : manager.getAllProviders()) {
            Location fix = manager.getLastKnownLocation(provider);
            if (fix != null && (newest == null || fix.getTime() > newest.getTime())) {
                newest = fix;
            }
        }
        return newest;
    }
}
