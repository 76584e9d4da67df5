/*
 * Lets React Native open the SDK search screen, started from the current activity with an intent
 * built from the application context.
 */
package com.weltaza.weltaza.react.domain.lmg;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.welbeto.ui.search.SearchActivity;

public class LMGRNSearchProvider extends ReactContextBaseJavaModule {

    public LMGRNSearchProvider(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "LMGRNSearchProvider";
    }

    @ReactMethod
    public void showSearch() {
        // When there is no current activity, the call does nothing.
        if (getCurrentActivity() != null) {
            getCurrentActivity().startActivity(SearchActivity.createIntent(getReactApplicationContext()));
        }
    }
}
