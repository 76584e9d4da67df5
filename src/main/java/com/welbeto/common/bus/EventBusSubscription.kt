/*
 * One-method callback for events of type T, which EventBusUtil adapts to the lambda-based
 * subscribe.
 */
package com.welbeto.common.bus

interface EventBusSubscription<T: Event> {
    fun onEvent(event: T)
}
