/*
 * Draws cluster markers as pins tinted with theme colors and labelled with the item count, and
 * reuses rendered icons across clusters of equal size. New markers get the normal icon, a title
 * and a snippet, and onStateChanged swaps in the icon for the new state. Both paths go through
 * getIcon, which renders through the shared text factory only when the cache has no icon.
 */
package com.welbeto.ui.common.map.pins

import android.content.Context
import android.util.LruCache
import android.util.TypedValue
import androidx.annotation.ColorInt
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterItem
import com.welbeto.ui.R

class ClusterPinRenderer<T : ClusterItem>(
    private val context: Context
) : LmgPinMarkerRenderer<Cluster<T>>() {

        /**
         * One factory with one pin drawable serves every icon, so its tint must be set right
         * before each label is rendered.
         */
        private val textFactory = TextPinFactory(context)

    /**
     * Keyed by cluster size, at most 20 sizes per state stay cached, and older entries are evicted
     * when more arrive.
     */
    private val normalCache = LruCache<Int, BitmapDescriptor>(20)
    private val selectedCache = LruCache<Int, BitmapDescriptor>(20)

    @ColorInt private val normalColor: Int
    @ColorInt private val selectedColor: Int

    init {
        val value = TypedValue()
        context.theme.resolveAttribute(R.attr.lmgColorMapPin, value, true)
        normalColor = value.data
        context.theme.resolveAttribute(R.attr.lmgColorMapPinSelected, value, true)
        selectedColor = value.data
    }

    private fun getIcon(item: Cluster<T>, state: Int): BitmapDescriptor {
        // Clusters larger than 99 share one cached icon
        val clusterSize = if (item.size > 99) -1 else item.size
        val cache = if (state == LmgPinMarkerRenderer.STATE_SELECTED)
            selectedCache else normalCache

        return cache[clusterSize] ?: createIcon(item, state).also {
            cache.put(clusterSize, it)
        }
    }

    override fun createOptions(item: Cluster<T>): MarkerOptions {
        return MarkerOptions().apply {
            position(item.position)
            configureOptions(item, this)
        }
    }

    override fun configureOptions(item: Cluster<T>, markerOptions: MarkerOptions) {
        markerOptions.icon(getIcon(item, LmgPinMarkerRenderer.STATE_NORMAL))
        markerOptions.title(context.getString(R.string.lmg_map_cluster_title, item.size))
        markerOptions.snippet(context.getString(R.string.lmg_map_cluster_subtitle))
    }

    override fun onStateChanged(item: Cluster<T>, marker: Marker, state: Int) {
        marker.setIcon(getIcon(item, state))
    }

    private fun createIcon(item: Cluster<T>, state: Int): BitmapDescriptor = if (state == LmgPinMarkerRenderer.STATE_SELECTED) {
        textFactory.withColor(selectedColor)
        if (item.size > 99) textFactory.createLabel("99+") else textFactory.createLabel(item.size.toString())
    } else {
        textFactory.withColor(normalColor)
        if (item.size > 99) textFactory.createLabel("99+") else textFactory.createLabel(item.size.toString())
    }
}
