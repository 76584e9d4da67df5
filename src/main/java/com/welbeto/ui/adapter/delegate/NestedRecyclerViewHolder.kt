/*
 * Hosts a horizontal nested list inside a row of an outer list. The row's group item supplies the
 * children, which one delegate renders through an inner adapter. Scroll position, child ids for
 * impression tracking and a shared view pool are exposed, so the outer adapter can save and
 * restore a row's state across rebinds. A scroll listener reports the first fully visible child
 * once scrolling stops, and impression tracking is registered and unregistered as the row is shown
 * and hidden.
 */
package com.welbeto.ui.adapter.delegate

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates3.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates3.ListDelegationAdapter
import com.welbeto.ui.R
import com.welbeto.ui.analytics.ImpressionTracker
import com.welbeto.ui.analytics.ViewLifecycleListener
import com.welbeto.ui.list.ItemViewHolder
import com.welbeto.ui.base.item.ListItemGroup
import com.welbeto.ui.data.LMGListItem
import kotlin.math.roundToInt

abstract class NestedRecyclerViewHolder<I : ListItemGroup<out NI>, NI: LMGListItem> (
    itemView: View,
    val delegate: BaseItemDelegate<NI, NI, *>
) : ItemViewHolder<I>(itemView), ViewLifecycleListener
{
    // The adapter knows only the one delegate passed in, so every child in a group must be one
    // that delegate can render.
    val adapter = ListDelegationAdapter(AdapterDelegatesManager<List<NI>>().apply { addDelegate(delegate) })
    val recyclerView = itemView.findViewById<RecyclerView>(R.id.lmg_list_item_nested_recycler)
    private val impressionTracker: ImpressionTracker
    init {
        recyclerView.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Reports only when scrolling settles, so listeners get one position per gesture
                // instead of one per frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    onScrolled?.invoke(getFirstVisiblePosition())
                }
            }
        })
        recyclerView.adapter = adapter
        // A zero change duration stops change animations from cross-fading children when the group
        // is rebound.
        recyclerView.itemAnimator?.changeDuration = 0
        impressionTracker = ImpressionTracker(recyclerView)
    }

    private var recycledViewPool: RecyclerView.RecycledViewPool? = null
    private var itemIds: List<Int>? = null
    private var groupId: String? = null

    // Set by the owner to receive the first fully visible position each time scrolling settles.
    var onScrolled: ((Int) -> Unit)? = null

    // Paired with onViewShown, so impressions are tracked only while the row is visible.
    override fun onViewHidden() {
        impressionTracker.unregister()
    }

    // Replaces all children and redraws the whole inner list. Restoring the scroll position is
    // left to the caller, for example through scrollToPosition.
    override fun bind(item: I) {
        this.groupId = item.id
        with(adapter) {
            items = item.items
            notifyDataSetChanged()
        }
    }

    // Returns 0 only when the layout manager is not linear. When no child is fully visible, the -1
    // (NO_POSITION) result is passed through.
    fun getFirstVisiblePosition() = (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition()
        ?: 0

    fun getGroupId() = groupId

    fun getItemIds() = itemIds

    fun getRecycledViewPool() = recycledViewPool

    // The pool is also stored, so getRecycledViewPool can hand the same pool on.
    fun setRecycledViewPool(value: RecyclerView.RecycledViewPool?) {
        recyclerView.setRecycledViewPool(value)
        recycledViewPool = value
    }

    // A null list clears the stored ids but leaves the tracker's earlier shownIds in place.
    fun setItemIds(value: MutableList<Int>?) {
        if (value != null) {
            impressionTracker.shownIds = value
        }
        itemIds = value
    }

    // The offset is 5% of the screen width minus half the small spacing. For example, width 1080
    // and spacing 16 give 54-8=46 px.
    fun scrollToPosition(value: Int) {
        // Leaves a small inset before the target item
        (recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(value, (itemView.context.resources.displayMetrics.widthPixels * 0.05 - (itemView.context.resources.getDimensionPixelSize(R.dimen.lmg_spacing_small) / 2)).roundToInt())
    }

    override fun onViewShown() {
        impressionTracker.register()
    }

}
