package com.welbeto

import androidx.annotation.Keep

/**
 * Represents pending work that can be cancelled.
 */
@Keep
interface Cancellable {
    /**
     * Cancels the pending work.
     */
    fun cancel()
}
