/*
 * Reads the state a renderer stored in Marker.tag. A null tag, or any tag other than the two
 * constants, reads as normal.
 */
package com.welbeto.ui.common.map.pins

import com.google.android.gms.maps.model.Marker

internal val Marker.markerState: Int
    get() {
        return when (tag) {
            LmgPinMarkerRenderer.STATE_NORMAL -> LmgPinMarkerRenderer.STATE_NORMAL
            LmgPinMarkerRenderer.STATE_SELECTED -> LmgPinMarkerRenderer.STATE_SELECTED
            else -> LmgPinMarkerRenderer.STATE_NORMAL
        }
    }
