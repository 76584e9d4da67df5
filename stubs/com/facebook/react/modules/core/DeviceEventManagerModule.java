// Stand-in for React Native's DeviceEventManagerModule (React Native's bridge can't run here): the
// emitter of device events to JS.
package com.facebook.react.modules.core;

public class DeviceEventManagerModule {
    public interface RCTDeviceEventEmitter {
        void emit(String eventName, Object data);
    }
}
