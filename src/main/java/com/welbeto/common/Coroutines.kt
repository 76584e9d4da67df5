/*
 * Top-level coroutine contexts, declared var so they can be reassigned; UI and
 * singleThreadDispatcher both default to Main.
 */
package com.welbeto.common

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

var UI: CoroutineContext = Dispatchers.Main
var singleThreadDispatcher: CoroutineDispatcher = Dispatchers.Main
var multiThreadsDispatcher: CoroutineDispatcher = Dispatchers.Default
