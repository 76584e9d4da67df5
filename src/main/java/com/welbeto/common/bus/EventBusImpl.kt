package com.welbeto.common.bus

import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

object EventBusImpl : EventBus {
    /**
     * Events are never replayed, so a subscriber sees only events emitted after it starts
     * collecting. Up to 100 events are buffered; beyond that the oldest are dropped, so emit never
     * suspends.
     */
    private val events = MutableSharedFlow<Event>(
        replay = 0,
        extraBufferCapacity = 100,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    private val flowsByOwner = mutableMapOf<Any, MutableList<Flow<Event>>>()
    /**
     * Keyed by flow, which ties each subscription's job to the flow stored under its owner.
     */
    private val jobsByFlow = mutableMapOf<Flow<Event>, Job>()

    private val scope: CoroutineScope = GlobalScope

    override val dispatcher: CoroutineDispatcher
        get() = Dispatchers.Default

    /**
     * isInstance also matches subclasses of clazz, so subscribing to a supertype receives every
     * subtype.
     */
    internal fun <T : Event> createFlow(clazz: KClass<T>): Flow<T> {
        return events
            .filter { clazz.isInstance(it) }
            .map { @Suppress("UNCHECKED_CAST") (it as? T) }
            .filterNotNull()
    }

    /**
     * Stores [flow] in the context of [owner] in order to be unregistered later (when [unsubscribe] is called).
     */
    internal fun registerFlow(owner: Any, flow: Flow<Event>) {
        // Appends even if the owner already has flows; repeated subscriptions accumulate.
        val ownedFlows = flowsByOwner[owner] ?: mutableListOf()
        ownedFlows.add(flow)
        flowsByOwner[owner] = ownedFlows
    }

    /**
     * Checks if there are any subscribers for [owner]
     */
    override fun hasSubscribers(owner: Any): Boolean {
        // Also true for an owner registered through subscribe(owner) with no handler.
        return flowsByOwner.containsKey(owner)
    }

    /**
     * Adds an [owner] object to the subscription list which registers [owner] in this
     * event bus but without any handler.
     */
    override fun subscribe(owner: Any) {
        // Placeholder flow with no job, so hasSubscribers(owner) is true; unsubscribe finds no job
        // and just drops it.
        registerFlow(owner, MutableSharedFlow<Event>())
    }

    /**
     * Unsubscribes all handlers from this event bus for the [owner] entity.
     */
    override fun unsubscribe(owner: Any) {
        // An unknown owner yields null, so this is a no-op.
        flowsByOwner.remove(owner)?.forEach { flow -> //find all flows in owner list
            val job = jobsByFlow[flow] //find flow job
            if (job != null) {
                job.cancel() //cancel job and remove it from flow map
                jobsByFlow.remove(flow)
            }
        }
    }

    /**
     * Subscribes a listener for a type of event.
     *
     * @param clazz reflection information of the event type
     * @param dispatcher the dispatcher to execute the handler
     * @param handler code functionality which will be executed every time an event of that type
     * is posted in this event bus.
     */
    override fun <T : Event> subscribe(owner: Any, dispatcher: CoroutineDispatcher, clazz: KClass<T>, handler: (T) -> Unit) {
        val flow = createFlow(clazz)
        registerFlow(owner, flow)
        jobsByFlow[flow] = subscribeToFlow(flow, dispatcher, handler)
    }

    /**
     * A "reified" type parameter is only possible with inline functions so it's not defined
     * on the interface and this is why that function is not overridden (key word "override" missing).
     * (this code works with lambda functions)
     */
    inline fun <reified T : Event> subscribe(owner: Any, noinline handler: (T) -> Unit) {
        subscribe(owner, dispatcher, handler)
    }

    inline fun <reified T : Event> subscribe(owner: Any, dispatcher: CoroutineDispatcher = this.dispatcher, noinline handler: (T) -> Unit) {
        subscribe(owner, dispatcher, T::class, handler)
    }

    /**
     * Posts an event of type to this event bus.
     *
     * @param event a specific entity which extends from {@link Event}
     * @param dispatcher the dispatcher which will execute every registered handler for this type of event
     */
    override fun <T : Event> post(event: T, dispatcher: CoroutineDispatcher) {
        // Emitting in a launched coroutine keeps post from suspending; on a multi-threaded
        // dispatcher, separate posts may arrive in either order.
        scope.launch(dispatcher) { events.emit(event) }
    }

    override fun clear() {
        // Cancels every owner's jobs before both maps are emptied.
        flowsByOwner.forEach { entry ->
            entry.value.map { flow -> jobsByFlow[flow]?.cancel() }
        }
        jobsByFlow.clear()
        flowsByOwner.clear()
    }
}
