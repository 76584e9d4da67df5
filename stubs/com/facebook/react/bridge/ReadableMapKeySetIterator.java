// Stand-in for React Native's ReadableMapKeySetIterator (React Native's bridge can't run here).
package com.facebook.react.bridge;

public interface ReadableMapKeySetIterator {
    boolean hasNextKey();

    String nextKey();
}
