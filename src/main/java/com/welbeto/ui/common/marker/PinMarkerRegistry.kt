/*
 * Keeps a two-way mapping between items and the map markers created for them. Markers are built
 * from the renderer's options, and click, selection and removal events are routed back to the
 * owning item. A marker click must pass markerClickFilter before the selection tracker acts. The
 * tracker then calls back into onMarkerStateChanged, which asks the renderer to restyle the
 * marker. Removal listeners are held through weak references and are told about each marker
 * removed by removeItem.
 */
package com.welbeto.ui.common.marker

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.welbeto.ui.common.map.pins.LmgPinMarkerRenderer
import java.lang.ref.WeakReference

class PinMarkerRegistry<T> @JvmOverloads constructor(
    val map: GoogleMap,
    private val renderer: LmgPinMarkerRenderer<T>,
): GoogleMap.OnMarkerClickListener, GoogleMap.OnInfoWindowClickListener, MarkerRemovalSource, MarkerStateListener {

    /**
     * Both maps must stay in step: every add and remove updates both, so lookups work from either
     * the item or the marker.
     */
    private val markersByItem = LinkedHashMap<T, Marker>()
    protected val itemsByMarker = LinkedHashMap<Marker, T>()
    private val selectionTracker = SelectedMarkerTracker(this)
    /**
     * Weak references let a listener be garbage collected without unregistering; a collected entry
     * is skipped when notifying.
     */
    private val listeners = ArrayList<WeakReference<MarkerRemovalSource.OnMarkerRemovedListener>>()

    var markerClickFilter: ((T, Marker)-> Boolean)? = null
    var infoWindowClickHandler: ((T, Marker, GoogleMap)-> Unit)? = null

    /** The number of markers in this registry. */
    fun getMarkerCount() = markersByItem.size

    override fun onInfoWindowClick(marker: Marker) {
        itemsByMarker[marker]?.let { element ->
            infoWindowClickHandler?.invoke(element, marker, map)
        }
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        itemsByMarker[marker]?.let { element ->
            if (markerClickFilter?.invoke(element, marker) == true) {
                // Returns true only when the filter accepts the item, which consumes the click.
                // Without a filter, or for an unknown marker, it returns false and the map runs
                // its default click handling.
                return selectionTracker.onMarkerClick(marker)
            }
        }

        return false
    }

    /** Select an item, or its corresponding marker. */
    fun selectItem(item: T) {
        markersByItem[item]?.also { selectionTracker.select(it) }
    }

    fun deselectItem(item: T) {
        markersByItem[item]?.also { selectionTracker.deselect(it) }
    }

    fun getMarker(item: T): Marker? = markersByItem[item]

    override fun onMarkerStateChanged(marker: Marker, state: Int) {
        itemsByMarker[marker]?.also { renderer.onStateChanged(it, marker, state) }
    }

    fun clear() {
        // A failed removal is printed and skipped, so the remaining markers are still removed and
        // the maps cleared. Neither the removal listeners nor the renderer's onMarkerRemoved are
        // called on this path.
        markersByItem.forEach {
            try {
                it.value.remove()
            }
            catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
        }

        markersByItem.clear()
        selectionTracker.clearSelection()
        itemsByMarker.clear()
    }

    fun addItems(items: List<T>) {
        for (item in items) { addItem(item) }
    }

    fun addItem(item: T) {
        // Duplicate items are ignored, so adding the same list twice creates no second marker.
        if (markersByItem.containsKey(item)) return

        val marker = map.addMarker(renderer.createOptions(item))
        markersByItem[item] = marker
        itemsByMarker[marker] = item
        renderer.resetMarker(item, marker)
    }

    fun removeItem(item: T) {
        // Listeners and the renderer see the marker while it is still on the map and in both maps.
        // The selection is cleared last, so a removed marker never stays selected.
        markersByItem.remove(item)?.also { marker ->
            listeners.forEach { listenerRef ->
                listenerRef.get()?.onMarkerRemoved(marker)
            }
            renderer.onMarkerRemoved(marker)
            marker.remove()
            itemsByMarker.remove(marker)
            selectionTracker.clearIfSelected(marker)
        }
    }

    fun removeItems(items: List<T>) {
        for (item in items) { removeItem(item) }
    }

    override fun addOnMarkerRemovedListener(listener: MarkerRemovalSource.OnMarkerRemovedListener) {
        listeners.add(WeakReference(listener))
    }

    fun removeListener(listener: MarkerRemovalSource.OnMarkerRemovedListener) {
        val iter = listeners.iterator()
        while (iter.hasNext()) {
            val listenerRef = iter.next()
            val l = listenerRef.get()
            // Entries whose listener has already been collected are pruned in the same pass.
            if (l == null || l == listener) {
                iter.remove()
            }
        }
    }
}
