/*
 * Lets React Native open the SDK business details screen for a venue id, launched from the current
 * activity.
 */
package com.weltaza.weltaza.react.domain.lmg;

import android.app.Activity;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.welbeto.ui.businessdetails.BusinessDetailsActivity;

public class LMGRNVenueProvider extends ReactContextBaseJavaModule {
    public LMGRNVenueProvider(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @SuppressWarnings("unused")
    @ReactMethod
    public void showVenue(String venueId) {
        Activity activity = getCurrentActivity();
        // Returns without starting anything when no activity is current, and no result is sent
        // back to JavaScript.
        if (activity == null) {
            return;
        }

        activity.startActivity(BusinessDetailsActivity.createIntent(activity, venueId));
    }

    @Override
    public String getName() {
        return "LMGRNVenueProvider";
    }
}
