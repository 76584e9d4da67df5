/*
 * Wraps a coroutine Job so it can be cancelled through Cancellable.
 */
package com.welbeto.data.client

import com.welbeto.Cancellable
import kotlinx.coroutines.Job

class JobCancellable(val job : Job) : Cancellable {
    override fun cancel() = job.cancel()
}
