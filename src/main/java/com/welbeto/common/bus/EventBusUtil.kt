/*
 * Adapts a Java Class and an EventBusSubscription to subscribe, using clazz.kotlin and an onEvent
 * method reference.
 */
@file:JvmName("EventBusUtil")

package com.welbeto.common.bus

fun <T : Event> EventBus.subscribe(
    owner: Any,
    clazz: Class<T>,
    subscription: EventBusSubscription<T>
) {
    subscribe(owner, clazz.kotlin, subscription::onEvent)
}
