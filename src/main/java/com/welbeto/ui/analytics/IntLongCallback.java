/*
 * Callback that hands back an int result together with a long value.
 */
package com.welbeto.ui.analytics;

public interface IntLongCallback {
    void onResult(int value, long value2);
}
