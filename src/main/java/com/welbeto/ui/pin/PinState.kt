/*
 * PIN entry states: nothing usable, ready to submit, or sending.
 */
package com.welbeto.ui.pin

enum class PinState {
    None,
    Ready,
    Sending
}
