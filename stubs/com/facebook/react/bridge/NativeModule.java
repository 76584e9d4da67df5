// Stand-in for React Native's NativeModule (React Native's bridge can't run here): a module that JS
// finds by name.
package com.facebook.react.bridge;

public interface NativeModule {
    String getName();

    /** Called once the module is registered, before JS calls it. */
    void initialize();
}
