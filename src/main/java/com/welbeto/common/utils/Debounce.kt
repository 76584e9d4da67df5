/*
 * Wraps action so that rapid calls collapse: each call cancels the pending job and restarts the
 * delay, so only the latest arguments reach action.
 */
package com.welbeto.common.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun <T, R> debounceUseCase(delayMillis: Long = 1000L, scope: CoroutineScope = MainScope(), action: (T, R) -> Unit) : (T, R) -> Unit {
    var job: Job? = null
    return { t, r ->
        job?.cancel()
        // With the 1000 ms default, calls at 0 and 500 ms run action once, near 1500 ms.
        job = scope.launch {
            delay(delayMillis)
            action(t, r)
        }
    }
}
