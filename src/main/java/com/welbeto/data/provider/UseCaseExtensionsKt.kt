/*
 * Extension functions that hand a use case to one of two shared runners. The launch variants go
 * through MultiThreadsDispatcher, and the OnMain variants go through SingleThreadDispatcher. Each
 * returns the JobCancellable that the runner's execute gives back.
 */
package com.welbeto.data.provider

import com.welbeto.Completable
import com.welbeto.SuccessOrFailureCompletable
import com.welbeto.data.client.JobCancellable
import com.welbeto.domain.usecase.UseCase

/**
 * With no callback, an EmptyCompletable receives the outcome.
 */
fun <T, P> UseCase<T, in P>.launchDefault(params: P): JobCancellable {
    return MultiThreadsDispatcher.execute(EmptyCompletable(), this, params)
}

fun <T, P> UseCase<T, in P>.launch(
    params: P?,
    completable: Completable<in T>
): JobCancellable {
    return MultiThreadsDispatcher.execute(completable, this, params)
}

/**
 * A nullable success-or-failure callback is wrapped in a SuccessOrFailureAdapter so that it fits
 * the Completable the runner expects.
 */
fun <T, P> UseCase<T, in P>.launchWithResult(
    params: P,
    completable: SuccessOrFailureCompletable?
): JobCancellable {
    return MultiThreadsDispatcher.execute(SuccessOrFailureAdapter(completable), this, params)
}

fun <T, P> UseCase<T, in P>.launchDefaultOnMain(params: P?): JobCancellable {
    return SingleThreadDispatcher.execute(EmptyCompletable(), this, params)
}

fun <T, P> UseCase<T, in P>.launchOnMain(
    params: P,
    completable: Completable<in T>
): JobCancellable {
    return SingleThreadDispatcher.execute(completable, this, params)
}

fun <T, P> UseCase<T, in P>.launchWithResultOnMain(
    params: P,
    completable: SuccessOrFailureCompletable?
): JobCancellable {
    return SingleThreadDispatcher.execute(SuccessOrFailureAdapter(completable), this, params)
}
