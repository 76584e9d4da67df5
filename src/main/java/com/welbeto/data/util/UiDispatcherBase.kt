/*
 * Constructing any subclass sets the shared `UI` dispatcher to `Dispatchers.Unconfined`.
 */
package com.welbeto.data.util

import com.welbeto.common.UI
import kotlinx.coroutines.Dispatchers

abstract class UiDispatcherBase {
    init { UI = Dispatchers.Unconfined }
}
