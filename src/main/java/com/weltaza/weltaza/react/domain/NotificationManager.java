/*
 * Exposes a React Native module named GITLRNNotificationManager whose getLaunchItem resolves a
 * promise with the current MainActivity's launch item as a map, or with null.
 */
package com.weltaza.weltaza.react.domain;

import android.app.Activity;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.weltaza.weltaza.react.rnn.MainActivity;

public class NotificationManager extends ReactContextBaseJavaModule {
    public NotificationManager(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "GITLRNNotificationManager";
    }

    @SuppressWarnings("unused")
    @ReactMethod
    public void getLaunchItem(final Promise promise) {
        Activity activity = getCurrentActivity();
        // Any other activity type, or no current activity at all, falls through to the null
        // result.
        if (activity instanceof MainActivity) {
            LaunchItem launchItem = ((MainActivity) activity).getLaunchItem();
            if (launchItem != null) {
                promise.resolve(launchItem.toWritableMap());
                return;
            }
        }

        // The promise is only ever resolved, never rejected, so a missing launch item reaches
        // JavaScript as null.
        promise.resolve(null);
    }
}
