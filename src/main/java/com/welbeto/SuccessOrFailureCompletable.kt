package com.welbeto

import androidx.annotation.Keep

/**
 * Simplified callback for client operations that either succeed or are cancelled or fail.
 */
@Keep
interface SuccessOrFailureCompletable {

    /**
     * Called when the operation completes successfully.
     */
    fun onSuccess()

    /**
     * Called if the operation was cancelled before complete. Optional.
     */
    fun onCanceled(){}

    /**
     * Called when the operation fails.
     *
     * @param e the error that caused the operation to fail
     */
    fun onError(e: Throwable)
}
