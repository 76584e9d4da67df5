/*
 * Triggers paged loading as a linear list nears its end. loadEnabled works as a latch. When the
 * item count grows past previousTotal, the page advances and the latch closes. Near the end, the
 * callback fires with page + 1 and the latch reopens.
 */
package com.welbeto.ui.list

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class EndlessScrollListener(private val loadMore: ((page: Int, totalItemsCount: Int) -> Unit)) :
    RecyclerView.OnScrollListener() {

    private var page = 0
    private var previousTotal = 0
    private var loadEnabled = true
    val visibleThreshold = 5

    fun reset() {
        page = 0
        previousTotal = 0
        loadEnabled = true
    }

    fun disableLoading() {
        loadEnabled = false
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val visibleItemCount = layoutManager.childCount
        val totalItemCount = layoutManager.itemCount
        val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()

        // A shrunken list restarts paging from page 0, and an empty list also reopens the latch.
        if (totalItemCount < previousTotal) {
            page = 0
            previousTotal = totalItemCount

            if (totalItemCount == 0) {
                loadEnabled = true
            }
        }

        if (loadEnabled && totalItemCount > previousTotal) {
            loadEnabled = false
            previousTotal = totalItemCount
            page++
        }

        // With 20 items and 10 visible, this fires once the first visible position reaches 5,
        // requesting page 2.
        if (!loadEnabled && totalItemCount - visibleItemCount <= firstVisibleItem + visibleThreshold) {
            notifyLoadMore(page + 1, totalItemCount)
            loadEnabled = true
        }
    }

    private fun notifyLoadMore(page: Int, totalItemsCount: Int) {
        loadMore.invoke(page, totalItemsCount)
    }
}
