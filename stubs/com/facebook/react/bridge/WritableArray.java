// Stand-in for React Native's WritableArray (React Native's bridge can't run here).
package com.facebook.react.bridge;

public interface WritableArray extends ReadableArray {
    void pushMap(ReadableMap map);
}
