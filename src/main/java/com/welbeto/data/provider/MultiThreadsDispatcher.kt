/*
 * Singleton UseCaseRunner whose context starts as the common multiThreadsDispatcher; the var can
 * be reassigned later.
 */
package com.welbeto.data.provider

import com.welbeto.common.multiThreadsDispatcher
import kotlin.coroutines.CoroutineContext

internal object MultiThreadsDispatcher : UseCaseRunner() {

    override var context: CoroutineContext = multiThreadsDispatcher

}
