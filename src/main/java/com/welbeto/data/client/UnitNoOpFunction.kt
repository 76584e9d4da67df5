/*
 * No-op Unit callback for results that carry no value.
 */
package com.welbeto.data.client

internal class UnitNoOpFunction : (Unit) -> Unit {
    override fun invoke(it: Unit) {}
    companion object {
        val instance = UnitNoOpFunction()
    }
}
