// Stand-in for React Native's Arguments (React Native's bridge can't run here): makes the bridge
// maps and arrays that modules hand back to JS.
package com.facebook.react.bridge;

public class Arguments {
    public static WritableMap createMap() {
        return new JavaOnlyMap();
    }

    public static WritableArray createArray() {
        return new JavaOnlyArray();
    }
}
