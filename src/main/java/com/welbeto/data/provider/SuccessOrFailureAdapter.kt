package com.welbeto.data.provider

import com.welbeto.Completable
import com.welbeto.SuccessOrFailureCompletable

/**
 * Use case [Completable] adapter.
 *
 * This adapter class marks a use case to have a completable that expects only a success or failure
 * result when finished.
 *
 */
internal class SuccessOrFailureAdapter<in T>(
    private val completable: SuccessOrFailureCompletable?
) : Completable<T> {

    override fun onCanceled() {
        completable?.onCanceled()
    }

    override fun onError(e: Throwable) {
        completable?.onError(e)
    }

    override fun onResult(result: T) {
        // The result value is dropped. Only success is reported.
        completable?.onSuccess()
    }

}
