/*
 * Reports the first fully visible item position each time scrolling comes to rest, and skips a
 * repeat of the last reported position.
 */
package com.welbeto.ui.list

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class FirstVisibleItemListener(private val listener: (Int) -> Unit) : RecyclerView.OnScrollListener() {

    private var lastPosition: Int? = null

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val adapter = recyclerView.adapter ?: return

        // Only the idle state is handled, so positions passed during a fling are never reported.
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                val completeVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition()

                // No fully visible item yields a negative position, and such positions are dropped
                // without touching lastPosition.
                if (completeVisiblePosition < 0 || completeVisiblePosition >= adapter.itemCount) {
                    return
                }

                if (lastPosition == null || completeVisiblePosition != lastPosition) {
                    lastPosition = completeVisiblePosition
                    listener.invoke(completeVisiblePosition)
                }
            }
        }
    }
}
