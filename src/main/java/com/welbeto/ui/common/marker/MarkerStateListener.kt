/*
 * Receives a marker's new integer state when its selection changes.
 */
package com.welbeto.ui.common.marker

import com.google.android.gms.maps.model.Marker

interface MarkerStateListener {

    fun onMarkerStateChanged(marker: Marker, state: Int)
}
