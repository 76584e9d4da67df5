package com.welbeto

import androidx.annotation.Keep

/**
 * Unified callback for client operations that either produce a result or are cancelled or fail.
 */
@Keep
interface Completable<in T> {

    /**
     * Called when the operation completes successfully.
     *
     * @param result the successful result of the operation, may be null
     */
    fun onResult(result: T)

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
