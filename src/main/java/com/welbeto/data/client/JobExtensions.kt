/*
 * Shorthand for wrapping this Job in a JobCancellable.
 */
package com.welbeto.data.client

import kotlinx.coroutines.Job

fun Job.asCancellable() : JobCancellable =
    JobCancellable(this)
