/*
 * Tracks at most one selected marker and reports each change to the listener as state 1 for
 * selected or 0 for default.
 */
package com.welbeto.ui.common.marker

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

internal class SelectedMarkerTracker(private val markerStateChangeManager: MarkerStateListener):
    GoogleMap.OnMarkerClickListener, GoogleMap.OnInfoWindowCloseListener {

    private var selectedMarker: Marker? = null

    fun clearSelection() {
        selectedMarker = null
    }

    fun clearIfSelected(marker: Marker) {
        if (marker == selectedMarker) {
            selectedMarker = null
        }
    }

    /**
     * Always returns true, so the click is treated as consumed.
     */
    override fun onMarkerClick(marker: Marker): Boolean = select(marker).let { true }

    override fun onInfoWindowClose(marker: Marker) = deselect(marker)

    fun select(marker: Marker) {
        // Reselecting the current marker sends no event. Otherwise the previous selection is first
        // reported as 0, keeping a single marker selected.
        if (marker == selectedMarker) {
            return
        }

        selectedMarker?.also {
            deselect(it)
        }

        // state 1: selected
        markerStateChangeManager.onMarkerStateChanged(marker, 1)
        selectedMarker = marker
    }

    /**
     * Reports 0 even for a marker that is not the current selection, but only clears the field
     * when it is.
     */
    fun deselect(marker: Marker) {
        // state 0: default
        markerStateChangeManager.onMarkerStateChanged(marker, 0)
        if (marker == selectedMarker) {
            selectedMarker = null
        }
    }
}
