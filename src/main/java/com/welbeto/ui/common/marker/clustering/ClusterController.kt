/*
 * Wires a Google Map to a cluster manager, a renderer that draws both single pins and cluster
 * pins, and a tracker for the one selected marker. The clustering algorithm places each multi-item
 * cluster at the center of its items' bounds. Marker clicks reach the tracker first, which
 * restyles the marker through the renderer, and then the cluster manager. Removals reported by the
 * marker manager clear the selection. Items are added or cleared here but are only clustered on
 * camera idle or an explicit cluster call.
 */
package com.welbeto.ui.common.marker.clustering

import android.content.Context
import com.bumptech.glide.RequestManager
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.algo.PreCachingAlgorithmDecorator
import com.welbeto.ui.common.map.pins.PinItem
import com.welbeto.ui.common.marker.MarkerInfoWindowAdapter
import com.welbeto.ui.common.marker.SelectedMarkerTracker
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Controls clustering for a Google Map. Used [GlidePinMarkerRenderer] for individual items in clusters,
 * [ClusterPinRenderer] for creating clusters themselves, and additional controls to interact with the cluster.
 */
internal class ClusterController<T>(
    context: Context,
    map: GoogleMap,
    requestManager: RequestManager,
): GoogleMap.OnCameraIdleListener where T : PinItem, T : ClusterItem {

    /**
     * The marker manager is created here so removal events can be observed; the renderer
     * subscribes to it as well.
     */
    private val markerManager = RemovalNotifyingMarkerManager(map)
    private val clusterManager = ClusterManager<T>(context, map, markerManager)
    private val renderer = PinClusterRenderer<T>(context, map, clusterManager, requestManager).apply {
        minClusterSize = 1
    }
    /**
     * The renderer acts as the tracker's state listener, so selecting a marker restyles either its
     * item pin or its cluster pin.
     */
    private val selectionTracker = SelectedMarkerTracker(renderer)

    init {
        clusterManager.renderer = renderer
        // A marker removed through the marker manager, for example while clusters are redrawn,
        // must not remain the selected one.
        markerManager.addOnMarkerRemovedListener { selectionTracker.clearIfSelected(it) }
        // The pre-caching wrapper computes clusters for neighboring zoom levels in advance around
        // the centering algorithm.
        clusterManager.algorithm = PreCachingAlgorithmDecorator(CenteredClusterAlgorithm())
        clusterManager.renderer = renderer
        map.setInfoWindowAdapter(MarkerInfoWindowAdapter(context))
        // The tracker always consumes the click, but this lambda returns the cluster manager's
        // answer. That answer decides whether the map also runs its default handling, such as
        // showing the info window.
        map.setOnMarkerClickListener {
            selectionTracker.onMarkerClick(it)
            clusterManager.onMarkerClick(it)
        }
        map.setOnInfoWindowClickListener(clusterManager)
        // Closing an info window deselects its marker, reporting state 0.
        map.setOnInfoWindowCloseListener(selectionTracker)
    }

    fun getMarker(cluster: Cluster<T>) = renderer.getMarker(cluster)

    override fun onCameraIdle() = clusterManager.onCameraIdle()

    /** Force This Clustering*/
    fun cluster() = clusterManager.cluster()

    fun setOnClusterItemClickListener(listener: ClusterManager.OnClusterItemClickListener<T>) =
        clusterManager.setOnClusterItemClickListener(listener)

    fun setOnClusterClickListener(listener: ClusterManager.OnClusterClickListener<T>) =
        clusterManager.setOnClusterClickListener(listener)

    fun setOnClusterInfoWindowClickListener(listener: ClusterManager.OnClusterInfoWindowClickListener<T>) =
        clusterManager.setOnClusterInfoWindowClickListener(listener)

    fun setOnClusterItemInfoWindowClickListener(listener: ClusterManager.OnClusterItemInfoWindowClickListener<T>) =
        clusterManager.setOnClusterItemInfoWindowClickListener(listener)

    /** Add the given items to the cluster manager. Clustering happens on [onCameraIdle] or [cluster]. */
    fun addItems(items: List<T>) = clusterManager.addItems(items)

    fun clearItems() = clusterManager.clearItems()

    fun getMarker3(item: T) = renderer.getMarker(item)

    /** Check if all positions in the cluster are identical (ignoring precision == 4 decmial places)  */
    fun areAllPositionsIdentical(cluster: Cluster<T>): Boolean {
        //ignoring precision == 4 decmial places
        val decimalFormat = DecimalFormat("#.####", DecimalFormatSymbols(Locale.US))
        decimalFormat.roundingMode = RoundingMode.FLOOR
        val list: MutableList<LatLng> = ArrayList()
        for (clusterItem in cluster.items) {
            // Comparing the truncated values means positions falling in the same 0.0001-degree
            // step count as equal, for example 51.50071 and 51.50079.
            val lat = decimalFormat.format(clusterItem.position.latitude).toDouble()
            val lng = decimalFormat.format(clusterItem.position.longitude).toDouble()
            val locationNew = LatLng(lat, lng)
            list.add(locationNew)
        }
        // Compares every pair, so n items cost n² checks; an empty or single-item cluster returns
        // true.
        for (locationA in list) {
            for (locationB in list) {

                if (locationA.latitude != locationB.latitude || locationA.longitude != locationB.longitude) return false
            }
        }
        return true
    }
}
