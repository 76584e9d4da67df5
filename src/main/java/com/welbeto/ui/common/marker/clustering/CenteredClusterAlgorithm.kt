package com.welbeto.ui.common.marker.clustering

import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.algo.NonHierarchicalDistanceBasedAlgorithm
import com.google.maps.android.clustering.algo.StaticCluster

/** Uses a [NonHierarchicalDistanceBasedAlgorithm] to generate clusters as normal, but changes the latlng of each
 * cluster with more than one item to be the center of the cluster.
 */
internal class CenteredClusterAlgorithm<T: ClusterItem>: NonHierarchicalDistanceBasedAlgorithm<T>() {

    /**
     * Clusters with more than one item are moved to the center of their items' bounds. For
     * example, items at latitude 10 and 12 give 11. Single-item clusters keep the item's position.
     */
    override fun getClusters(zoom: Double): Set<Cluster<T>> =
        super.getClusters(zoom).asSequence().map { cluster ->
            if (cluster.size > 1) {
                val builder = LatLngBounds.builder()
                for (item in cluster.items) {
                    builder.include(item.position)
                }
                // A new StaticCluster is built with the centered position, and the original items
                // are copied into it.
                val centeredCluster: Cluster<T> = StaticCluster(builder.build().center)
                centeredCluster.items.addAll(cluster.items)
                centeredCluster
            } else {
                cluster
            }
        }.toMutableSet()
}
