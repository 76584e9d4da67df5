/*
 * Supplies the body of each marker's info window by reusing one view inflated at construction:
 * each request overwrites its title and snippet texts with the marker's own, so only one window's
 * contents exist at a time.
 */
package com.welbeto.ui.common.marker

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.welbeto.ui.R

class MarkerInfoWindowAdapter @JvmOverloads constructor(
    context: Context,

    ) : GoogleMap.InfoWindowAdapter {

    private val container: View = LayoutInflater.from(context).inflate(R.layout.lmg_layout_map_info_window, null)
    private val titleView: TextView = container.findViewById(R.id.lmg_map_info_title)
    private val snippetView: TextView = container.findViewById(R.id.lmg_map_info_snippet)

    override fun getInfoContents(marker: Marker): View {

        titleView.text = marker.title
        snippetView.text = marker.snippet

        return container
    }

    /**
     * Returning null keeps the map's default window frame and makes it ask getInfoContents for the
     * inside.
     */
    override fun getInfoWindow(marker: Marker): View? = null
}
