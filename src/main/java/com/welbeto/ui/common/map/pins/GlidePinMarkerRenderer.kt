/*
 * Renders PinItem markers whose icon is an image that Glide downloads from the item's iconUrl,
 * framed in a pin tinted for the marker's state. Until that image is ready, or when the item has
 * no URL, the marker shows a plain tinted pin. Finished icons are cached per URL and state.
 * Pending downloads are tracked per marker id in markersById and targetsById, which loadIcon fills
 * and releaseTarget empties. A load starts only from onStateChanged or resetMarker, never while a
 * new marker's options are built.
 */
package com.welbeto.ui.common.map.pins

import android.content.Context
import android.graphics.Bitmap
import android.util.LruCache
import android.util.TypedValue
import androidx.annotation.ColorInt
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.welbeto.common.bus.ErrorEvent
import com.welbeto.common.bus.post
import com.welbeto.ui.R
import com.welbeto.ui.util.isActivityAlive
import java.lang.ref.WeakReference

/**
 * Renderer that loads the marker icons with Glide.
 */
class GlidePinMarkerRenderer<T : PinItem>(
        context: Context,
        private val requestManager: RequestManager,
        private val showInfoWindow: Boolean) : LmgPinMarkerRenderer<T>() {

    private val imageFactory = ImagePinFactory(context)
    private val shapeFactory = PinBitmapFactory(context)
    private val markersById = mutableMapOf<String, Marker>()
    private val targetsById = mutableMapOf<String, SimpleTarget<Bitmap>>()

    /**
     * Glide is asked for square bitmaps of 24 dp, so at density 2.0 they are 48 by 48 pixels.
     */
    private val iconSize = (24 * context.resources.displayMetrics.density).toInt()
    private val normalIcons = LruCache<String, BitmapDescriptor>(30)
    private val selectedIcons = LruCache<String, BitmapDescriptor>(30)

    private val contextRef = WeakReference(context)

    @ColorInt private val normalColor: Int
    @ColorInt private val selectedColor: Int

    init {
        val value = TypedValue()
        context.theme.resolveAttribute(R.attr.lmgColorMapPin, value, true)
        normalColor = value.data
        context.theme.resolveAttribute(R.attr.lmgColorMapPinSelected, value, true)
        selectedColor = value.data
    }

    /**
     * These must follow the init block because initializers run in source order. The factory keeps
     * its last tint, so each descriptor is rendered right after its own withColor.
     */
    private val defaultIcon = shapeFactory.withColor(normalColor).createDescriptor()
    private val selectedDefaultIcon = shapeFactory.withColor(selectedColor).createDescriptor()

    @ColorInt
    private fun colorFor(state: Int) = if (state == LmgPinMarkerRenderer.STATE_SELECTED) {
        selectedColor
    } else normalColor

    override fun createOptions(item: T): MarkerOptions {
        return MarkerOptions().apply {
            position(item.position)
            configureOptions(item, this)
        }
    }

    override fun configureOptions(item: T, markerOptions: MarkerOptions) {
        if (showInfoWindow) {
            markerOptions.title(item.title)
            markerOptions.snippet(item.snippet)
            markerOptions.infoWindowAnchor(0.5f, 0.2f)
        }
        markerOptions.icon(getIcon(item, LmgPinMarkerRenderer.STATE_NORMAL) ?: defaultIcon)
    }

    /**
     * Returns null only when the item has a URL whose icon for this state is not cached yet. With
     * no URL, the default pin for the state is returned.
     */
    private fun getIcon(item: T, state: Int): BitmapDescriptor? {
        val icon = item.iconUrl
        return if (icon == null) {
            defaultIconFor(state)
        } else {
            (if (state == LmgPinMarkerRenderer.STATE_SELECTED) selectedIcons else normalIcons)[icon]
        }
    }

    private fun defaultIconFor(state: Int) =
        if (state == LmgPinMarkerRenderer.STATE_SELECTED) selectedDefaultIcon else defaultIcon

    override fun onStateChanged(item: T, marker: Marker, state: Int) {
        // Use the cached icon if there is one, otherwise show the default pin and load the icon
        getIcon(item, state)?.let {
            // Cancelling a pending load keeps a late download, possibly for the other state, from
            // replacing this cached icon.
            releaseTarget(marker.id)
            marker.setIcon(it)
        } ?: run {
            marker.setIcon(defaultIconFor(state))
            item.iconUrl?.let {
                loadIcon(marker, it, state)
            }
        }
    }

    override fun resetMarker(item: T, marker: Marker) {
        super.resetMarker(item, marker)
        item.iconUrl?.let {
            normalIcons[it]?.let {
                releaseTarget(marker.id)
                marker.setIcon(it)
            } ?: run {
                loadIcon(marker, it, LmgPinMarkerRenderer.STATE_NORMAL)
            }
        }

    }

    override fun onMarkerRemoved(marker: Marker) {
        releaseTarget(marker.id)
    }

    private fun loadIcon(marker: Marker, icon: String, state: Int) {
        val markerId = marker.id
        // Releasing first leaves at most one pending load per marker, so an earlier request cannot
        // finish after this one and overwrite its icon.
        releaseTarget(markerId)
        markersById[markerId] = marker
        val target = MarkerIconTarget(markerId, state, icon).also {
            targetsById[markerId] = it
        }
        if (contextRef.isActivityAlive()) {
            requestManager.asBitmap()
                    .load(icon)
                    .into(target)

        }
    }

    private fun releaseTarget(markerId: String) {
        // Removing the marker entry is what makes a late onResourceReady for this id return early,
        // and clear also cancels the Glide request.
        markersById -= markerId
        targetsById.remove(markerId)?.let {
            requestManager.clear(it)
        }
    }

    private inner class MarkerIconTarget(val markerId: String,
                                         val state: Int,
                                         val url: String) : SimpleTarget<Bitmap>(iconSize, iconSize) {

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            // A missing entry means the load was released, so the bitmap is dropped without
            // touching the marker.
            val marker = markersById.remove(markerId) ?: return
            targetsById.remove(markerId)

            val color = colorFor(state)
            // The factory is shared, so it is tinted for this target's state right before
            // rendering.
            imageFactory.withColor(color)

            val icon = imageFactory.createImage(resource)

            // The icon is cached before setIcon runs, so it is kept even when setting it fails.
            if (state == LmgPinMarkerRenderer.STATE_SELECTED) {
                selectedIcons.put(url, icon)
            } else {
                normalIcons.put(url, icon)
            }

            // Failures of these two kinds are posted as an ErrorEvent instead of propagating out
            // of Glide's callback.
            try {
                marker.setIcon(icon)
            } catch (e: RuntimeRemoteException) {
                post(ErrorEvent(
                    "MarkerManager",
                    "Unable to add an icon",
                    e))
            } catch (e: IllegalArgumentException) {
                post(ErrorEvent(
                    "MarkerManager",
                    "Unable to add an icon",
                    e))
            }
        }
    }
}
