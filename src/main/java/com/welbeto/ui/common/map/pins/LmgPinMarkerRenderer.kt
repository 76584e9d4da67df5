package com.welbeto.ui.common.map.pins

import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

/**
 * Base class to render marker items on the map.
 */
abstract class LmgPinMarkerRenderer<T> {

    /**
     * Builds new options for `item`, including its position.
     */
    abstract fun createOptions(item: T) : MarkerOptions

    /**
     * Fills in the options of the marker for `item`.
     *
     * @param item item that is used to create the marker
     * @param markerOptions the options to configure
     */
    abstract fun configureOptions(item: T, markerOptions: MarkerOptions)

    /**
     * Called when the state of the marker represented by `item` changes.
     *
     * @param item item that was used to create the marker
     * @param marker the marker object
     * @param state the new pin state.
     */
    open fun onStateChanged(item: T, marker: Marker, state: Int) { }

    /**
     * Does nothing when the marker is already in `state`. The callback runs before the tag is
     * updated, so during onStateChanged `markerState` still gives the old state.
     */
    fun applyState(item: T, marker: Marker, state: Int) {
        if (marker.markerState != state) {
            onStateChanged(item, marker, state)
            marker.tag = state
        }
    }

    /**
     * Only resets the tag; subclasses restore the icon themselves.
     */
    open fun resetMarker(item: T, marker: Marker) {
        marker.tag = STATE_NORMAL
    }

    /**
     * Called when a marker is removed from the map.
     */
    open fun onMarkerRemoved(marker: Marker) { }

    companion object {
        const val STATE_NORMAL = 0
        const val STATE_SELECTED = 1
    }
}
