/*
 * Turns a RecyclerView's scroll and child attach/detach callbacks into two analytics signals:
 * dwell impressions and horizontal swipes over offers. For dwell, a position's start time goes
 * into startTimes once it is visible enough. When it leaves view, or on unregister, the elapsed
 * time is checked against 750 ms, and qualifying durations reach reportImpression on the main
 * thread, which skips ids already in shownIds. For swipes, horizontal dx is summed per edge
 * position in scrollOffsets and flushed through checkSwipe when the direction flips or the
 * position leaves view; totals over 75 px reach reportOfferSwipe. unregister flushes both maps.
 */
package com.welbeto.ui.analytics

import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates3.ListDelegationAdapter
import com.welbeto.common.bus.EventBusImpl
import com.welbeto.common.bus.events.ContentFilterChangedEvent
import com.welbeto.domain.event.OfferShownEvent
import com.welbeto.ui.data.BusinessOfferViewModel
import com.welbeto.ui.data.BusinessViewModel
import com.welbeto.ui.data.LMGListItem
import com.welbeto.ui.data.VerticalOfferListContainer
import com.welbeto.ui.data.viewmodel.BusinessSectionHeader
import com.welbeto.ui.data.viewmodel.LocationListItem
import com.welbeto.ui.data.viewmodel.OfferListItem
import com.welbeto.ui.data.viewmodel.SingleCardBusinessListItem
import com.welbeto.ui.data.viewmodel.SingleCardOfferListItem
import com.welbeto.ui.list.DelegateListAdapter
import com.welbeto.ui.util.LocationUtils
import kotlin.math.abs

/**
 * Implements both listener types so visibility is rechecked on every scroll step and whenever a
 * child view is attached or detached.
 */
class ImpressionTracker(private val recyclerView: RecyclerView) :
    RecyclerView.OnScrollListener(), RecyclerView.OnChildAttachStateChangeListener {

    /**
     * Maps a layout position to the wall-clock millis when its impression began; a key being
     * present means an impression is open for that position.
     */
    private val startTimes = mutableMapOf<Int, Long>()
    /**
     * Holds the uniqueIDs already reported, so each item is reported once until clearShownIds
     * runs, for example on a content filter change.
     */
    var shownIds = mutableListOf<Int>()
    /**
     * Maps a layout position to the summed horizontal dx since it became the tracked edge item;
     * the sign follows dx.
     */
    private val scrollOffsets = mutableMapOf<Int, Int>()
    /**
     * Starts as LEFT, so the first negative dx counts as a direction change and flushes the
     * still-empty map.
     */
    private var scrollDirection = ScrollDirection.LEFT
    private val dispatcher = AnalyticsDispatcherFactory.common()
    private val layoutManager: LinearLayoutManager

    /**
     * Share of the item's height (vertical) or width (horizontal) that must be on screen for it to
     * count as visible.
     */
    private val visibleFraction = 0.5f
    /**
     * Minimum milliseconds between start and end for an impression to be reported.
     */
    private val dwellThresholdMs = 750

    private val mainHandler = Handler(Looper.getMainLooper())

    enum class ScrollDirection {
        LEFT,
        RIGHT
    }

    init {
        // Construction fails unless the RecyclerView already has a LinearLayoutManager or a
        // subclass of it.
        layoutManager = recyclerView.layoutManager as? LinearLayoutManager
            ?: throw RuntimeException(
                "Impression tracking works only with a LinearLayoutManager"
            )
        // Clears dedup state so items shown under a new filter are reported again.
        EventBusImpl.subscribe(this, EventBusImpl.dispatcher, ContentFilterChangedEvent::class) {
            clearShownIds()
        }
    }

    fun clearShownIds() {
        shownIds.clear()
    }

    // Callback interface for offer dwell time
    private val dwellCallback = IntLongCallback { index, duration -> reportImpression(index, duration) }

    // Callback interface for offer swipe
    private val swipeCallback = IntCallback { index -> reportOfferSwipe(index) }

    /**
     * Besides adding the listeners, runs one visibility pass so items already on screen start
     * their impressions without waiting for a scroll.
     */
    fun register() {
        recyclerView.addOnScrollListener(this)
        recyclerView.addOnChildAttachStateChangeListener(this)

        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        val lastVisible = layoutManager.findLastVisibleItemPosition()

        if (firstVisible >= 0 && lastVisible >= 0) {
            updateVisibleRange(firstVisible, lastVisible)
        }
    }

    /**
     * Ends every open impression and flushes every pending swipe offset. The maps are cleared
     * after their loops, so no loop modifies the map it walks.
     */
    fun unregister() {
        recyclerView.removeOnScrollListener(this)
        recyclerView.removeOnChildAttachStateChangeListener(this)

        startTimes.forEach { (index, startTime) ->
            endImpression(index, startTime)
        }

        startTimes.clear()

        scrollOffsets.forEach { (index, offset) ->
            checkSwipe(index, offset)
        }

        scrollOffsets.clear()
    }

    /**
     * The position is read now, but the visibility check is posted so it runs after the current
     * layout pass has placed the view.
     */
    override fun onChildViewAttachedToWindow(view: View) {
        val index = layoutManager.getPosition(view)
        mainHandler.post {
            startIfVisible(index)
        }
    }

    override fun onChildViewDetachedFromWindow(view: View) {
        val index = layoutManager.getPosition(view)
        // A view detached while still half visible keeps its start time; pruneOutOfView or
        // unregister ends it later.
        if (!isHalfVisible(view)) {
            startTimes.remove(index)?.let { startTime -> endImpression(index, startTime) }
        }
        // The swipe offset is flushed whether or not the view was still visible.
        scrollOffsets.remove(index)?.let { offset -> checkSwipe(index, offset) }
    }

    /**
     * Order matters: visibility is updated first, then the dx is added to the edge item, then
     * entries outside the new range are closed.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        val lastVisible = layoutManager.findLastVisibleItemPosition()

        if (firstVisible >= 0 && lastVisible >= 0) {
            updateVisibleRange(firstVisible, lastVisible)
            onScrollDelta(firstVisible, lastVisible, dx)
            pruneOutOfView(firstVisible, lastVisible)
        }
    }

    private fun startIfVisible(index: Int) {
        if (isPositionVisible(index)) {
            startImpression(index)
        }
    }

    /**
     * Handles scroll deltas for offer swipe detection.
     */
    private fun onScrollDelta(firstVisible: Int, lastVisible: Int, dx: Int) {

        // Only left-to-right layouts are tracked
        if (layoutManager.layoutDirection != View.LAYOUT_DIRECTION_LTR) return

        // No deltas
        if (dx == 0) return

        // A negative dx maps to RIGHT and accumulates on lastVisible; a positive dx maps to LEFT
        // and accumulates on firstVisible.
        val newDirection = if (dx < 0) ScrollDirection.RIGHT else ScrollDirection.LEFT
        if (newDirection != scrollDirection) {
            // Scroll direction changed
            scrollDirection = newDirection
            // If there are outstanding offsets, report their swipe
            for ((position, offset) in scrollOffsets) {
                checkSwipe(position, offset)
            }
            scrollOffsets.clear()
        }

        // Accumulate the delta
        if (newDirection == ScrollDirection.RIGHT) {
            accumulateScroll(lastVisible, dx)
        } else {
            accumulateScroll(firstVisible, dx)
        }
    }

    /**
     * Cleans up map when offers are known to be out of view.
     */
    private fun pruneOutOfView(firstVisible: Int, lastVisible: Int) {

        // If we know items are out of view, we can remove them from the map
        startTimes.entries.iterator().run {
            // Removes entries through the iterator, so the map can shrink during the walk without
            // a ConcurrentModificationException.
            while (hasNext()) {

                val entry = next()
                val key = entry.key
                if (key < firstVisible || key > lastVisible) {
                    // Out of view and not yet removed
                    remove()
                    endImpression(entry.key, entry.value)
                }
            }
        }

        // If we know items are out of view, we can remove their scroll offset from the map and
        // check if they should count as a swipe
        scrollOffsets.entries.iterator().run {
            while (hasNext()) {

                val entry = next()
                val key = entry.key
                if (key >= firstVisible && key <= lastVisible) {
                    // Still in view
                    continue
                }

                // Out of view and not yet removed
                remove()
                checkSwipe(entry.key, entry.value)
            }
        }
    }

    /**
     * Handles the accumulation for offer swipe tracking.
     *
     * Accumulates into key entry in the swipe tracking map.
     *
     * @param index position of the offer to accumulate.
     * @param delta pixels scrolled.
     */
    private fun accumulateScroll(index: Int, delta: Int) {
        // The first delta seeds the entry and later deltas add to it, e.g. 30 then 25 gives 55.
        val currentOffset = scrollOffsets[index]
        if (currentOffset == null) {
            scrollOffsets[index] = delta
        } else {
            scrollOffsets[index] = currentOffset + delta
        }
    }

    /**
     * Reports the swipe on the main thread.
     */
    private fun postSwipe(index: Int) {
        mainHandler.post {
            notifySwipe(index)
        }
    }

    private fun notifySwipe(index: Int) {
        swipeCallback.onResult(index)
    }

    /**
     * Overwrites any existing start time, and tells the view holder if it implements
     * ViewLifecycleListener.
     */
    private fun startImpression(index: Int) {
        startTimes[index] = System.currentTimeMillis()

        (recyclerView.findViewHolderForLayoutPosition(index) as? ViewLifecycleListener)
            ?.onViewShown()
    }

    /**
     * onViewHidden is called even when the duration is too short to report.
     */
    private fun endImpression(index: Int, startTime: Long) {
        val duration = System.currentTimeMillis() - startTime
        // Example: 600 ms is dropped, while 800 ms is posted as a dwell.
        if (duration >= dwellThresholdMs) {
            mainHandler.post {
                notifyDwell(index, duration)
            }
        }

        (recyclerView.findViewHolderForLayoutPosition(index) as? ViewLifecycleListener)?.onViewHidden()
    }

    private fun notifyDwell(index: Int, duration: Long) {
        dwellCallback.onResult(index, duration)
    }

    /**
     * Checks if the scroll offset qualifies as a swipe.
     *
     * @param index key for the offers position map
     * @param offset accumulated scroll offset in pixels
     */
    private fun checkSwipe(index: Int, offset: Int) {
        // The comparison is strict and ignores the sign: offsets of 75 or -75 do not count, while
        // 76 or -76 do.
        val pixelThreshold = 75
        if (abs(offset) > pixelThreshold) {
            postSwipe(index)
        }
    }

    /**
     * Only positions in the given range are touched. An invisible position with no start, or a
     * visible one with a start, is left as is.
     */
    private fun updateVisibleRange(firstVisible: Int, lastVisible: Int) {

        for (i in firstVisible..lastVisible) {
            val visible = isPositionVisible(i)
            val startTime = startTimes[i]

            when {
                !visible && startTime != null -> {
                    startTimes.remove(i)
                    endImpression(i, startTime)
                }
                visible && startTime == null -> {
                    startImpression(i)
                }
            }
        }
    }

    private fun isPositionVisible(position: Int): Boolean {

        // getLocalVisibleRect later overwrites this rect. It returns false when the view is fully
        // clipped, so such a view is never visible.
        val outRect = Rect()
        recyclerView.getHitRect(outRect)

        val itemViewAtPosition = layoutManager.findViewByPosition(position)
            ?: return false

        if (position == RecyclerView.NO_POSITION) return false

        return if (layoutManager.orientation == RecyclerView.HORIZONTAL) {
            itemViewAtPosition.getLocalVisibleRect(outRect) &&
                isVisibleHorizontally(itemViewAtPosition, recyclerView.right)
        } else {
            itemViewAtPosition.getLocalVisibleRect(outRect) &&
                isHalfVisible(itemViewAtPosition)
        }
    }

    private fun isHalfVisible(child: View): Boolean {
        val visibleRect = Rect()
        child.getGlobalVisibleRect(visibleRect)
        // Example: a 200 px tall child needs at least 100 px of its global visible rect on screen.
        return visibleRect.height() >= child.height * visibleFraction
    }

    /**
     * Example with width 300 and parentWidth 1000: x of -140 passes (140 ≤ 150) but -160 fails; x
     * of 800 passes (800 < 850) but 860 fails. parentWidth is the RecyclerView's right edge.
     */
    private fun isVisibleHorizontally(child: View, parentWidth: Int): Boolean {
        return child.run {
            x <= 0 && abs(x) <= width * visibleFraction ||
                x >= 0 && x < parentWidth - width * visibleFraction
        }
    }

    private fun reportImpression(index: Int, duration: Long) {
        // The item is looked up by layout position through whichever adapter type is attached; any
        // other adapter yields null, and nothing is reported.
        val item = when (val adapter = recyclerView.adapter) {
            is DelegateListAdapter<*> -> adapter.getItem(index)
            is ListDelegationAdapter<*> -> adapter.items?.getOrNull(index)
            else -> null
        }

        if (item is LMGListItem) {

            // VerticalOfferListContainer is exempt from this top-level check because its inner
            // offers are deduplicated one by one below.
            if (shownIds.contains(item.uniqueID) && item !is VerticalOfferListContainer) {
                return
            } else {
                shownIds.add(item.uniqueID)
            }

            // Stays empty except for LocationListItem and serves as the fallback id when an
            // offer's businessId is null.
            var businessId = ""

            if (item is LocationListItem) {
                businessId = item.location.business?.id ?: ""
                dispatcher.onBusinessShown(
                    businessId, item.id
                )
            } else if (item is BusinessViewModel) {
                val business = item.business
                val locations = business.locations
                dispatcher.onBusinessShown(
                    business.id, LocationUtils.getLocationIds(locations)
                )
            } else if (item is BusinessSectionHeader) {
                dispatcher.onBusinessShown(
                    item.business.id, LocationUtils.getLocationIds(item.business.locations)
                )
            } else if (item is SingleCardBusinessListItem) {
                val business = item.business
                val locations = business.locations
                dispatcher.onBusinessShown(
                    business.id, locations?.let { LocationUtils.getLocationIds(it) }
                )
            } else if (item is OfferListItem) {
                // OfferShownEvent is posted only when a business is present, while onOfferShown is
                // always called.
                item.business?.let {
                    dispatcher.eventBus.post(
                            OfferShownEvent(item.offer, it, item.offer.locations)
                    )
                }
                dispatcher.onOfferShown(
                    item.id,
                    item.businessId ?: businessId,
                    item.offer.locations?.let { LocationUtils.getLocationIds(it) }
                )
            } else if (item is BusinessOfferViewModel) {
                dispatcher.eventBus.post(
                        OfferShownEvent(item.offer, item.business, item.offer.locations)
                )
                dispatcher.onOfferShown(
                    item.id,
                    item.businessId ?: businessId,
                    item.offer.locations?.let { LocationUtils.getLocationIds(it) }
                )
            } else if (item is VerticalOfferListContainer) {
                val offerList = item.items
                // Each inner offer is reported at most once by its own uniqueID, whatever the
                // container's state.
                for (s in offerList) {
                    if (shownIds.contains(s.uniqueID)) {
                        continue
                    } else {
                        shownIds.add(s.uniqueID)
                    }
                    val business = s.offer.business
                    business?.let {
                        dispatcher.eventBus.post(
                                OfferShownEvent(s.offer, it, s.offer.locations)
                        )
                    }
                    dispatcher.onOfferShown(
                        s.offer.id,
                        business?.id ?: "",
                        s.offer.locations?.let { LocationUtils.getLocationIds(it) })
                }
            } else if (item is SingleCardOfferListItem) {
                item.offer.business?.let {
                    dispatcher.eventBus.post(
                            OfferShownEvent(item.offer, it, item.offer.locations)
                    )
                }
                dispatcher.onOfferShown(
                    item.offer.id,
                    item.business.id,
                    item.offer.locations?.let { LocationUtils.getLocationIds(it) }
                )
            }
        }
    }

    /**
     * Only a BusinessOfferViewModel at the index yields a swipe event; any other item is ignored.
     */
    private fun reportOfferSwipe(index: Int) {
        val item = when (val adapter = recyclerView.adapter) {
            is DelegateListAdapter<*> -> adapter.getItem(index)
            is ListDelegationAdapter<*> -> adapter.items?.getOrNull(index)
            else -> null
        }

        if (item is BusinessOfferViewModel) {
            dispatcher.onOfferSwiped(
                item.id, item.businessId ?: "", item.offer.locations?.let { LocationUtils.getLocationIds(it) })
        }
    }
}
