/*
 * Lifecycle and key-validity states the app can be in.
 */
package com.welbeto.domain.data

enum class AppState {
    Uninitialized,
    Deprecated,
    Initializing,
    Initialized,
    InvalidKey;
}
