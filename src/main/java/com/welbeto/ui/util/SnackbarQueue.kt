/*
 * Shows snackbars one at a time: the queue head is the one on screen, and each dismissal removes
 * it and shows the next.
 */
package com.welbeto.ui.util

import com.google.android.material.snackbar.Snackbar
import java.util.LinkedList

class SnackbarQueue : Snackbar.Callback() {
    private val queue = LinkedList<Snackbar>()

    fun enqueue(snackbar: Snackbar) {
        val wasEmpty = queue.isEmpty()
        snackbar.addCallback(this)
        queue.add(snackbar)

        // Only the first snackbar is shown right away; later ones wait for onDismissed.
        if (wasEmpty) {
            snackbar.show()
        }
    }

    override fun onDismissed(transientBottomBar: Snackbar, event: Int) {
        if (queue.contains(transientBottomBar)) {
            queue.remove(transientBottomBar)
        }

        queue.firstOrNull()?.show()
    }

    /**
     * Snackbars not yet shown are dropped from the queue too.
     */
    fun dismissAll() {
        // Clearing before dismissing means the onDismissed callbacks find an empty queue and show
        // nothing further.
        val snackbars = queue.toList()
        queue.clear()
        snackbars.forEach {
            it.dismiss()
        }
    }
}
