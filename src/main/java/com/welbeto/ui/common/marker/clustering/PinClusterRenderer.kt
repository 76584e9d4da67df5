/*
 * Turns the cluster manager's output into markers: single items get options from the item pin
 * renderer and groups get options from the cluster pin renderer. Selection states from the tracker
 * go to whichever of the two owns the marker. When the marker manager is a removal-notifying one,
 * this class hooks into its removal events. Each removed marker is forwarded to its single
 * registered listener and to the item pin renderer, and the hook is released in onRemove.
 */
package com.welbeto.ui.common.marker.clustering

import android.content.Context
import com.bumptech.glide.RequestManager
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.welbeto.ui.common.map.pins.ClusterPinRenderer
import com.welbeto.ui.common.map.pins.GlidePinMarkerRenderer
import com.welbeto.ui.common.map.pins.PinItem
import com.welbeto.ui.common.marker.MarkerRemovalSource
import com.welbeto.ui.common.marker.MarkerStateListener

internal class PinClusterRenderer<T>(
    private val context: Context,
    map: GoogleMap,
    private val clusterManager: ClusterManager<T>,
    requestManager: RequestManager,
): DefaultClusterRenderer<T>(context, map, clusterManager), MarkerRemovalSource, MarkerStateListener
        where T: ClusterItem, T: PinItem {

    private var listener: MarkerRemovalSource.OnMarkerRemovedListener? = null
    private val pinRenderer = GlidePinMarkerRenderer<T>(context, requestManager, true)
    private val clusterIconGenerator = ClusterPinRenderer<T>(context)
    // Kept in a field because the marker manager holds listeners only weakly; an inline lambda
    // could be collected and stop receiving events.
    private val markerRemovalListener = MarkerRemovalSource.OnMarkerRemovedListener { removedMarker ->
        listener?.onMarkerRemoved(removedMarker)
        pinRenderer.onMarkerRemoved(removedMarker)
    }

    init {
        (clusterManager.markerManager as? RemovalNotifyingMarkerManager)?.addOnMarkerRemovedListener(markerRemovalListener)
    }

    override fun onBeforeClusterItemRendered(item: T, markerOptions: MarkerOptions) {
        pinRenderer.configureOptions(item, markerOptions)
    }

    override fun onBeforeClusterRendered(cluster: Cluster<T>, markerOptions: MarkerOptions) {
       clusterIconGenerator.configureOptions(cluster, markerOptions)
    }

    // Runs after the marker exists, handing it to the item pin renderer for its final appearance.
    override fun onClusterItemRendered(clusterItem: T, marker: Marker) = pinRenderer.resetMarker(clusterItem, marker)

    override fun onRemove() {
        super.onRemove()
        (clusterManager.markerManager as? RemovalNotifyingMarkerManager)?.removeListener(markerRemovalListener)
    }

    // Only one listener is kept, so a later call replaces the earlier one.
    override fun addOnMarkerRemovedListener(listener: MarkerRemovalSource.OnMarkerRemovedListener) {
        this.listener = listener
    }

    override fun onMarkerStateChanged(marker: Marker, state: Int) {
        // Each lookup that finds nothing skips its renderer, so the marker is styled by whichever
        // renderer owns it.
        getClusterItem(marker)?.also { pinRenderer.onStateChanged(it, marker, state) }
        getCluster(marker)?.also { clusterIconGenerator.onStateChanged(it, marker, state) }
    }
}
