/*
 * Publish-subscribe contract in which owners register handlers per event class, events are posted
 * on a dispatcher, and handlers are unsubscribed per owner. The shorter subscribe and post
 * overloads forward to the full forms with the bus's own dispatcher.
 */
package com.welbeto.common.bus

import kotlinx.coroutines.CoroutineDispatcher
import kotlin.reflect.KClass

interface EventBus {
    val dispatcher: CoroutineDispatcher
    fun subscribe(owner: Any)
    fun <T : Event> subscribe(owner: Any, clazz: KClass<T>, handler: (T) -> Unit) {
        subscribe(owner, dispatcher, clazz, handler)
    }
    fun <T : Event> subscribe(owner: Any, dispatcher: CoroutineDispatcher = this.dispatcher, clazz: KClass<T>, handler: (T) -> Unit)
    fun <T : Event> post(event: T) {
        post(event, dispatcher)
    }
    fun <T : Event> post(event: T, dispatcher: CoroutineDispatcher = this.dispatcher)
    fun unsubscribe(owner: Any)
    fun hasSubscribers(owner: Any): Boolean
    fun clear()
}
