/*
 * Contract for objects that announce a map marker that has been removed to registered listeners.
 */
package com.welbeto.ui.common.marker

import com.google.android.gms.maps.model.Marker

interface MarkerRemovalSource {

    fun addOnMarkerRemovedListener(listener: OnMarkerRemovedListener)

    fun interface OnMarkerRemovedListener {
        fun onMarkerRemoved(marker: Marker)
    }
}
