/*
 * No-op error callback that ignores a Throwable; reused through one shared instance.
 */
package com.welbeto.data.client

internal class ProfileErrorNoOpFunction : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {}
    companion object {
        val instance = ProfileErrorNoOpFunction()
    }
}
