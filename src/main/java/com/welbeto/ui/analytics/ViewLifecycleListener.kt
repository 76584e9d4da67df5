package com.welbeto.ui.analytics

/**
 * Defines analytic events that happen in the view lifecycle in the application.
 */
interface ViewLifecycleListener {

    /**
     * Logs that an analytic view has become visible to the user in the view hierarchy.
     */
    fun onViewShown()

    /**
     * Logs that an analytic view has become hidden to the user in the view hierarchy.
     */
    fun onViewHidden()
}
