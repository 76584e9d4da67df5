/*
 * Opens the SDK offer details screen for an offer id from React Native, using the current
 * activity.
 */
package com.weltaza.weltaza.react.domain.lmg;

import android.app.Activity;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.welbeto.ui.offerdetails.OfferDetailsActivity;

public class LMGRNOfferProvider extends ReactContextBaseJavaModule {
    public LMGRNOfferProvider(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @SuppressWarnings("unused")
    @ReactMethod
    public void showOffer(String offerId, String marketId) {
        Activity activity = getCurrentActivity();
        // Without a current activity no screen can be started, and the call returns silently.
        if (activity == null) {
            return;
        }

        activity.startActivity(OfferDetailsActivity.createIntent(activity, offerId));
    }

    @Override
    public String getName() {
        return "LMGRNOfferProvider";
    }
}
