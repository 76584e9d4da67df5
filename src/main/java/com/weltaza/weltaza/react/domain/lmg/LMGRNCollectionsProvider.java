/*
 * Exposes collection fetching and display to React Native. fetchCollections hands its promise to a
 * one-shot CollectionsRequest for the given tag. showCollection starts the SDK collection screen
 * from the current activity, attaching parsed branding when it is available.
 */
package com.weltaza.weltaza.react.domain.lmg;

import android.app.Activity;
import android.content.Intent;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.weltaza.weltaza.react.domain.ReactNativeModelConverter;
import com.welbeto.ui.collection.CollectionActivity;
import com.welbeto.ui.collection.CollectionBranding;

public class LMGRNCollectionsProvider extends ReactContextBaseJavaModule {
    public LMGRNCollectionsProvider(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void fetchCollections(String tag, Promise promise) {
        // Each call builds and starts a new request object, which settles this promise on its own.
        new CollectionsRequest(promise, tag).start();
    }

    @ReactMethod
    public void showCollection(String id, ReadableMap branding) {
        Activity activity = getCurrentActivity();
        // With no current activity the call does nothing, and JavaScript receives no signal.
        if (activity != null) {
            Intent intent = CollectionActivity.createIntent(activity, id);

            CollectionBranding collectionBranding;
            // The extra is attached only when a map was passed and it converted without error;
            // otherwise the intent carries no branding.
            if (branding != null && (collectionBranding = ReactNativeModelConverter.parseCollectionBranding(branding)) != null) {
                intent.putExtra("com.welbeto.ui.COLLECTION_BRANDING", collectionBranding);
            }

            activity.startActivity(intent);
        }
    }

    @Override
    public String getName() {
        return "LMGRNCollectionsProvider";
    }
}
