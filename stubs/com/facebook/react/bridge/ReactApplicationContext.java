// Stand-in for React Native's ReactApplicationContext (React Native's bridge can't run here): the
// application context of the modules, the activity that is in front, and the JS modules; the event
// emitter records what is emitted instead of passing it to JS.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ReactApplicationContext extends ContextWrapper {
    private final List<Map.Entry<String, Object>> emitted = new ArrayList<>();
    private Activity currentActivity;

    public ReactApplicationContext(Context context) {
        super(context.getApplicationContext());
    }

    /** The activity has come to the front, as React Native is told by its host activity. */
    public void onHostResume(Activity activity) {
        currentActivity = activity;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    @SuppressWarnings("unchecked")
    public <T> T getJSModule(Class<T> jsInterface) {
        if (jsInterface != DeviceEventManagerModule.RCTDeviceEventEmitter.class) {
            throw new IllegalArgumentException("No JS module " + jsInterface.getName());
        }
        return (T) (DeviceEventManagerModule.RCTDeviceEventEmitter) (eventName, data) -> {
            synchronized (emitted) {
                emitted.add(new AbstractMap.SimpleEntry<>(eventName, data));
            }
        };
    }

    /** The events emitted to JS so far, oldest first. */
    public List<Map.Entry<String, Object>> getEmittedEvents() {
        synchronized (emitted) {
            return new ArrayList<>(emitted);
        }
    }
}
