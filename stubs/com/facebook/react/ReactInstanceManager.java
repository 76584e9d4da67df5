// Stand-in for React Native's ReactInstanceManager (React Native's bridge and its JS engine can't
// run here): holds the React context and the native modules that the packages create in it.
package com.facebook.react;

import android.app.Activity;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ReactInstanceManager {
    private final ReactApplicationContext reactContext;
    private final Map<String, NativeModule> modules = new LinkedHashMap<>();

    public ReactInstanceManager(ReactApplicationContext reactContext, List<ReactPackage> packages) {
        this.reactContext = reactContext;
        for (ReactPackage reactPackage : packages) {
            for (NativeModule module : reactPackage.createNativeModules(reactContext)) {
                modules.put(module.getName(), module);
            }
        }
        for (NativeModule module : modules.values()) {
            module.initialize();
        }
    }

    /** The host activity is in front: modules see it as the current activity. */
    public void onHostResume(Activity activity) {
        reactContext.onHostResume(activity);
    }

    public ReactApplicationContext getCurrentReactContext() {
        return reactContext;
    }

    /** The native module that JS finds under this name, or null. */
    public NativeModule getNativeModule(String name) {
        return modules.get(name);
    }
}
