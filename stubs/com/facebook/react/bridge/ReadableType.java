// Stand-in for React Native's ReadableType (React Native's bridge needs native libraries and a JS
// engine that can't run here): the kinds of value a bridge map or array holds.
package com.facebook.react.bridge;

public enum ReadableType {
    Null, Boolean, Number, String, Map, Array
}
