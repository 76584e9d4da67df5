/*
 * Single-method callback that hands one int result back to its caller.
 */
package com.welbeto.ui.analytics;

public interface IntCallback {
    void onResult(int value);
}
