package com.welbeto.data.redemption3

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DelayedTask {
    private var job: Job? = null

    fun cancel() {
        job?.cancel()
        job = null
    }

    fun schedule(delayMillis: Long, block: () -> Unit) {
        // Cancel any pending task so only one is scheduled at a time
        cancel()
        // GlobalScope keeps the job alive until it runs, or until cancel or schedule stops it.
        job =  GlobalScope.launch {
            delay(delayMillis)
            block()
        }
    }
}
