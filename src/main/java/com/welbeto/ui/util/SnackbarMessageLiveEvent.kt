/*
 * Delivers snackbar message resource ids from a SingleLiveEvent to an observer tied to a lifecycle
 * owner, skipping null values.
 */
package com.welbeto.ui.util

import androidx.lifecycle.LifecycleOwner

class SnackbarMessageLiveEvent : SingleLiveEvent<Int?>() {
    interface SnackbarMessageObserver {
        fun showMessage(snackbarMessageResourceId: Int)
    }

    fun observeMessages(owner: LifecycleOwner,
                        observer: SnackbarMessageObserver) {
        super.observe(owner) { event -> dispatchMessage(observer, event) }
    }

    private fun dispatchMessage(observer: SnackbarMessageObserver, event: Int?) {
        event?.let { observer.showMessage(it) }
    }
}
