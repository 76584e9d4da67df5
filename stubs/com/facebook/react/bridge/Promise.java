// Stand-in for React Native's Promise (React Native's bridge can't run here): how a module settles
// what JS awaits.
package com.facebook.react.bridge;

public interface Promise {
    void resolve(Object value);

    void reject(Throwable throwable);
}
