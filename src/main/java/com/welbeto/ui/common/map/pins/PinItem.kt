/*
 * Holds the data a map pin is built from, and a null iconUrl selects the plain pin.
 */
package com.welbeto.ui.common.map.pins

import com.google.android.gms.maps.model.LatLng

interface PinItem {

    val title: String?

    val snippet: String?

    val position: LatLng

    val iconUrl: String?
}
