package com.welbeto.data.provider

import com.welbeto.Completable

/**
 * No-op implementation of [Completable].
 *
 * @param T Type of the result.
 */
internal class EmptyCompletable<in T> :
        Completable<T> {

    /**
     * Keeps the interface's own cancellation behaviour. Only errors and results are dropped.
     */
    override fun onCanceled() {
        super.onCanceled()
    }

    /**
     * Failures passed here are discarded and reach no caller.
     */
    override fun onError(e: Throwable) {
        // Do nothing
    }

    override fun onResult(result: T) {
        // Do nothing
    }

}
