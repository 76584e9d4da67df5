/*
 * Singleton UseCaseRunner whose context starts as the common singleThreadDispatcher; the var can
 * be reassigned later.
 */
package com.welbeto.data.provider

import com.welbeto.common.singleThreadDispatcher
import kotlin.coroutines.CoroutineContext

internal object SingleThreadDispatcher : UseCaseRunner() {

    override var context: CoroutineContext = singleThreadDispatcher

}
