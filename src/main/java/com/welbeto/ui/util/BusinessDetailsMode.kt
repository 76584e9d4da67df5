/*
 * Declares two fixed modes, Normal and LimitedBusinessDetails, with no behaviour attached.
 */
package com.welbeto.ui.util

enum class BusinessDetailsMode {
    Normal,
    LimitedBusinessDetails
}
