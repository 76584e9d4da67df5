package com.welbeto.ui.util

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

// Shared dispatcher, Dispatchers.Default unless replaced.
var dispatcher: CoroutineDispatcher = Dispatchers.Default
