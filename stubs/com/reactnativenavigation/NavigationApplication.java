// Stand-in for React Native Navigation's NavigationApplication (React Native Navigation is not a
// Maven package, and React Native's bridge can't run here): the application that holds the React
// instance, made from the app's packages, and the native screens registered by name.
package com.reactnativenavigation;

import android.app.Application;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.ReactApplicationContext;
import com.reactnativenavigation.viewcontrollers.externalcomponent.ExternalComponentCreator;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class NavigationApplication extends Application {
    private final Map<String, ExternalComponentCreator> externalComponents = new LinkedHashMap<>();
    private ReactInstanceManager reactInstanceManager;

    /** The app's packages, whose modules JS may call. */
    protected abstract List<ReactPackage> getPackages();

    public void registerExternalComponent(String name, ExternalComponentCreator creator) {
        externalComponents.put(name, creator);
    }

    /** The native screens by the names they were registered under. */
    public Map<String, ExternalComponentCreator> getExternalComponents() {
        return Collections.unmodifiableMap(externalComponents);
    }

    public synchronized ReactInstanceManager getReactInstanceManager() {
        if (reactInstanceManager == null) {
            reactInstanceManager = new ReactInstanceManager(new ReactApplicationContext(this), getPackages());
        }
        return reactInstanceManager;
    }
}
