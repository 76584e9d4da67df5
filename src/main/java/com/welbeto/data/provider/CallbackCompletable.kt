package com.welbeto.data.provider

import com.welbeto.Completable

/**
 * [Completable] that forwards each outcome to the given callbacks.
 *
 * @param T Type of the result.
 */
internal class CallbackCompletable<in T>(
    private val result: (T) -> Unit,
    private val error: (Throwable) -> Unit,
    private val canceled: (() -> Unit)? = null
) : Completable<T> {

    /**
     * When no canceled callback is given, cancellation is ignored.
     */
    override fun onCanceled() {
        canceled?.invoke()
    }

    override fun onError(e: Throwable) {
        error.invoke(e)
    }

    override fun onResult(result: T) {
        // The explicit this is needed because the parameter result shadows the callback property
        // of the same name.
        this.result.invoke(result)
    }

}
