/*
 * Renders LocationListItem entries inside a list of mixed T items. For each such row it inflates
 * the row binding and creates a LocationViewHolder, which shares one analytics dispatcher and the
 * client. Before each bind it sets the row's width from the total item count, then lets the base
 * class do the binding.
 */
package com.welbeto.ui.location.picker

import android.view.LayoutInflater
import android.view.ViewGroup
import com.welbeto.Client
import com.welbeto.ui.adapter.delegate.BaseItemDelegate
import com.welbeto.ui.analytics.AnalyticsDispatcherFactory
import com.welbeto.ui.data.LMGListItem
import com.welbeto.ui.data.viewmodel.LocationListItem
import com.welbeto.ui.databinding.LmgListitemLocationBinding

internal class LocationListAdapter<T : LMGListItem>(
    private val client: Client
) : BaseItemDelegate<LocationListItem, T, LocationViewHolder>(LocationListItem::class.java) {

    /**
     * Created once per adapter, so every view holder this delegate creates shares the same
     * dispatcher.
     */
    private val analytics = AnalyticsDispatcherFactory.common()

    override fun createViewHolder(parent: ViewGroup): LocationViewHolder {
        val binding =
            LmgListitemLocationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LocationViewHolder(binding, analytics, client)
    }

    override fun isForItem(
        item: T,
        items: List<T>,
        position: Int
    ): Boolean = item is LocationListItem

    override fun bindItem(
        item: LocationListItem,
        items: List<T>,
        viewHolder: LocationViewHolder,
        payloads: List<Any>
    ) {
        // The width is recomputed on every bind, so a recycled row picks up a change in list size.
        // With 3 items a row is the screen width minus two large spacings; with 1 item it matches
        // its parent.
        updateWidth(viewHolder.itemView, items.size)

        super.bindItem(item, items, viewHolder, payloads)
    }
}
