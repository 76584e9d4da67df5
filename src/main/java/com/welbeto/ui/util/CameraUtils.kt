/*
 * Centres a GoogleMap on a point at the fixed zoom level 15, either animating the camera there or
 * jumping at once.
 */
package com.welbeto.ui.util

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng

private const val DEFAULT_ZOOM = 15f

fun GoogleMap.moveCameraTo(latLng: LatLng, animate: Boolean) {
    CameraUpdateFactory.newLatLngZoom(latLng, DEFAULT_ZOOM).also { cameraUpdate ->
        if (animate) animateCamera(cameraUpdate)
        else moveCamera(cameraUpdate)
    }
}
