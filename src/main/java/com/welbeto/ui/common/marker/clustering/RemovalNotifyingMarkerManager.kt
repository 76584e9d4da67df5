/*
 * Extends the utility marker manager so that every marker removed through remove() is then
 * reported to listeners. The listeners are held through weak references, letting renderers and
 * trackers react without being kept alive by this manager.
 */
package com.welbeto.ui.common.marker.clustering

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.MarkerManager
import com.welbeto.ui.common.marker.MarkerRemovalSource
import java.lang.ref.WeakReference

internal class RemovalNotifyingMarkerManager(map: GoogleMap): MarkerManager(map), MarkerRemovalSource {

    private val listeners = ArrayList<WeakReference<MarkerRemovalSource.OnMarkerRemovedListener>>()

    override fun addOnMarkerRemovedListener(listener: MarkerRemovalSource.OnMarkerRemovedListener) {
        listeners.add(WeakReference(listener))
    }

    fun removeListener(listener: MarkerRemovalSource.OnMarkerRemovedListener) {
        val iter = listeners.iterator()
        while (iter.hasNext()) {
            val listenerRef = iter.next()
            val l = listenerRef.get()
            // Collected references are dropped during the same search.
            if (l == null || l == listener) {
                iter.remove()
            }
        }
    }

    override fun remove(marker: Marker): Boolean {
        val result = super.remove(marker)
        // Listeners are notified after the removal whether or not it succeeded, and the result is
        // passed through unchanged.
        listeners.forEach { ref -> ref.get()?.onMarkerRemoved(marker) }
        return result
    }
}
