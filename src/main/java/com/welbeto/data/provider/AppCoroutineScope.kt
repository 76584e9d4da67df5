/*
 * Singleton coroutine scope that takes MultiThreadsDispatcher.context as read once, when this
 * object initializes.
 */
package com.welbeto.data.provider

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

object AppCoroutineScope : CoroutineScope {

    override val coroutineContext: CoroutineContext = MultiThreadsDispatcher.context

}
