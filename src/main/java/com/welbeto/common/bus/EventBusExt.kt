/*
 * Adds subscribe helpers to EventBus: the reified overloads take the event type from T and pass it
 * as a KClass to EventBusImpl.subscribe, while subscribeToFlow handles events collected from a
 * Flow instead of the bus.
 */
@file:JvmName("EventBusKt")

package com.welbeto.common.bus

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

inline fun <reified T : Event> EventBus.subscribe(
    owner: Any,
    dispatcher: CoroutineDispatcher,
    noinline handler: (event: T) -> Unit
) {
    EventBusImpl.subscribe(owner, dispatcher, T::class, handler)
}

inline fun <reified T : Event> EventBus.subscribe(
    owner: Any,
    noinline handler: (event: T) -> Unit
) {
    EventBusImpl.subscribe(owner, dispatcher, T::class, handler)
}

/**
 * Returns the launched Job; because it runs in GlobalScope, collection goes on until the flow
 * completes or the caller cancels that Job.
 */
fun <T : Event> subscribeToFlow(
    flow: Flow<T>,
    dispatcher: CoroutineDispatcher,
    handler: (event: T) -> Unit
) = GlobalScope.launch(dispatcher) {
    flow.collect { handler(it) }
}
