/*
 * Builds the list of native modules that React Native registers for the app; all seven get the
 * ReactApplicationContext passed in.
 */
package com.weltaza.weltaza.react;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.weltaza.weltaza.react.domain.LocationManager;
import com.weltaza.weltaza.react.domain.NotificationManager;
import com.weltaza.weltaza.react.domain.lmg.LMGRNClient;
import com.weltaza.weltaza.react.domain.lmg.LMGRNCollectionsProvider;
import com.weltaza.weltaza.react.domain.lmg.LMGRNOfferProvider;
import com.weltaza.weltaza.react.domain.lmg.LMGRNSearchProvider;
import com.weltaza.weltaza.react.domain.lmg.LMGRNVenueProvider;

import java.util.Arrays;
import java.util.List;

/**
 * Hands React Native the app's native modules.
 */
public class WeltaZaReactPackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // Each call makes fresh module instances. Arrays.asList gives a fixed-size list, so adding
        // or removing a module means editing this call. LocationManager's constructor casts the
        // application context to WeltaZaApp to inject itself, so the application must be a
        // WeltaZaApp by the time this runs.
        return Arrays.asList(
                new LMGRNClient(reactContext),
                new LMGRNCollectionsProvider(reactContext),
                new LMGRNOfferProvider(reactContext),
                new LMGRNSearchProvider(reactContext),
                new LMGRNVenueProvider(reactContext),
                new NotificationManager(reactContext),
                new LocationManager(reactContext));
    }
}
