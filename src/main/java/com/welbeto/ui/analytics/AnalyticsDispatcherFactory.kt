package com.welbeto.ui.analytics

import androidx.annotation.Keep
import com.welbeto.WelbeTo

/**
 * Allows clients to create analytics dispatcher instances.
 */

@Keep
object AnalyticsDispatcherFactory {

    /**
     * Creates an instance of a [CommonAnalyticsDispatcher]
     */
    internal fun common() = CommonAnalyticsDispatcher(WelbeTo.eventBus)

    /**
     * Creates an instance of a [ShareAnalytics]
     */
    internal fun share() = ShareAnalytics(WelbeTo.eventBus)
}
