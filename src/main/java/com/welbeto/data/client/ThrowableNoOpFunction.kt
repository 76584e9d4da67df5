/*
 * No-op Throwable handler, used where write failures are ignored.
 */
package com.welbeto.data.client

internal class ThrowableNoOpFunction : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {}
    companion object {
        val instance = ThrowableNoOpFunction()
    }
}
