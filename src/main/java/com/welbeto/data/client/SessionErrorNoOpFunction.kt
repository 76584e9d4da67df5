/*
 * Error callback that discards a Throwable, exposed as one shared instance.
 */
package com.welbeto.data.client

internal class SessionErrorNoOpFunction : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {}
    companion object {
        val instance = SessionErrorNoOpFunction()
    }
}
