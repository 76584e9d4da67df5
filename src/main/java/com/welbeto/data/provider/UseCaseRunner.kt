/*
 * Runs a use case as a coroutine in the runner's own scope and routes its outcome to a
 * Completable. The result goes to onResult. A thrown error goes to onError after an ErrorEvent is
 * posted on the bus. A cancellation goes to onCanceled after a Debug LogEvent is posted. The error
 * and cancel callbacks run in separately launched coroutines, and any exception they throw is
 * logged rather than propagated.
 */
package com.welbeto.data.provider

import android.util.Log
import com.welbeto.Completable
import com.welbeto.common.bus.ErrorEvent
import com.welbeto.common.bus.EventBus
import com.welbeto.common.bus.EventBusImpl
import com.welbeto.common.bus.LogEvent
import com.welbeto.data.client.JobCancellable
import com.welbeto.data.client.asCancellable
import com.welbeto.domain.usecase.UseCase
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield

open class UseCaseRunner : CoroutineScope {

    /**
     * Read on every launch through coroutineContext, so a change affects only jobs started
     * afterwards. It is also the context the use case body switches to.
     */
    open var context: CoroutineContext = Dispatchers.Default
    var start = CoroutineStart.DEFAULT

    companion object {

        /**
         * The runner that the client's calls go through: use cases run on the multi-threaded
         * dispatcher.
         */
        val dispatcher: UseCaseRunner
            get() = MultiThreadsDispatcher

        @JvmStatic
        fun prepare() {

        }

    }

    override val coroutineContext: CoroutineContext
        get() = context

    private val eventBus: EventBus = EventBusImpl

    fun <T, P> execute(
        completable: Completable<in T>,
        useCase: UseCase<T, in P>,
        params: P?
    ): JobCancellable {
        val job = launch(CoroutineExceptionHandler { _, throwable ->
            if (throwable is CancellationException) {
                reportCancel(useCase, completable)
            } else {
                reportFailure(throwable, useCase, completable)
            }
        }, start) {
            val result = withContext(context) {
                useCase.execute(params)
            }
            // If the job was cancelled while the use case ran, yield throws CancellationException
            // here and onResult is never called.
            yield()
            // An exception thrown by onResult reaches the exception handler and is reported
            // through onError.
            completable.onResult(result)
        }
        // The exception handler is not called for a cancellation, so a cancelled job reports it here.
        job.invokeOnCompletion { cause -> if (cause is CancellationException) reportCancel(useCase, completable) }
        return job.asCancellable()
    }

    private fun <T, P> reportFailure(
        error: Throwable,
        useCase: UseCase<T, in P>,
        completable: Completable<in T>
    ) {
        eventBus.post(ErrorEvent(useCase.name, error.message, error))
        // Delivery runs in a new coroutine of this scope that has no exception handler, so the
        // catch below is what stops a failing callback from going uncaught.
        launch {
            try {
                completable.onError(error)
            } catch (error: Throwable) {
                Log.e("AcmeSdk", "Unhandled exception while delivering an SDK exception", error)
            }
        }
    }

    private fun <T, P> reportCancel(
        useCase: UseCase<T, in P>,
        completable: Completable<in T>
    ) {
        eventBus.post(LogEvent(useCase.name, "Canceled", LogEvent.LogLevel.Debug))
        launch {
            try {
                completable.onCanceled()
            } catch (error: Throwable) {
                Log.e("AcmeSdk", "Unhandled exception while canceling an SDK task", error)
            }
        }
    }

}
