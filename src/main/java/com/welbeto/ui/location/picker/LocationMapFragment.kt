/*
 * Shows a Google map of pins beside a horizontal, snapping carousel of location cards and keeps
 * the two in step. Settings stored in the arguments are read in onStart and tell the view model to
 * load an offer or a business. The view model's list is observed only once the map is ready, and
 * it feeds both the adapter and the pin registry. Scrolling the carousel selects the matching pin,
 * moves the camera and notifies the host; tapping a pin scrolls to its card. The id of the card in
 * view is kept in saved state, and the marker registry lives only from onMapReady until
 * onDestroyView.
 */
package com.welbeto.ui.location.picker

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.MapStyleOptions
import com.hannesdorfmann.adapterdelegates3.AbsDelegationAdapter
import com.welbeto.ui.LMGClientViewModelFactory
import com.welbeto.ui.LMGClientViewModelFactoryImpl
import com.welbeto.ui.R
import com.welbeto.ui.analytics.AnalyticsDispatcherFactory
import com.welbeto.ui.analytics.CommonAnalyticsDispatcher
import com.welbeto.ui.analytics.ImpressionTracker
import com.welbeto.ui.common.HasLMGClientViewModelFactory
import com.welbeto.ui.common.map.pins.GlidePinMarkerRenderer
import com.welbeto.ui.common.marker.PinMarkerRegistry
import com.welbeto.ui.data.LocationMapItem
import com.welbeto.ui.data.viewmodel.LocationListItem
import com.welbeto.ui.list.FirstVisibleItemListener
import com.welbeto.ui.util.LocationPermissions
import com.welbeto.ui.util.moveCameraTo

class LocationMapFragment : Fragment(), HasLMGClientViewModelFactory, OnMapReadyCallback {

    override var viewModelFactory: LMGClientViewModelFactory = LMGClientViewModelFactoryImpl
    private var viewModel: LocationMapViewModel? = null
    private var markerManager: PinMarkerRegistry<LocationMapItem>? = null
    private var listener: LocationSelectionListener? = null
    private var viewingLocationId: String? = null
    private var impressionTracker: ImpressionTracker? = null

    private val analyticsDispatcher: CommonAnalyticsDispatcher = AnalyticsDispatcherFactory.common()

    /**
     * Single-delegate adapter whose items stay unset until showLocations assigns the view model's
     * list.
     */
    private val adapter = object :
        AbsDelegationAdapter<@kotlin.jvm.JvmWildcard List<@kotlin.jvm.JvmWildcard LocationListItem>>() {
        init {
            @Suppress("LeakingThis")
            delegatesManager.addDelegate(LocationListAdapter(viewModelFactory.client))
        }

        override fun getItemCount(): Int {
            // Reports zero cards before the first list arrives instead of failing on unset items.
            return items?.size ?: 0
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(LocationMapViewModel::class.java)
        // Selections are reported only when the host implements LocationSelectionListener;
        // otherwise nothing is told of them.
        if (context is LocationSelectionListener) listener = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the card the user was viewing, so showLocations can reselect it rather than
        // defaulting to the first location.
        viewingLocationId = savedInstanceState?.getString(STATE_VIEWING_LOCATION)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.lmg_fragment_location_map, container, /* attachToRoot = */ false)
    }

    override fun onDestroyView() {
        // The markers belong to the map in this view, so they are cleared and the registry
        // dropped; showLocations does nothing while it is null.
        markerManager?.clear()
        impressionTracker = null
        markerManager = null
        super.onDestroyView()
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    @SuppressLint("MissingPermission")
    override fun onMapReady(map: GoogleMap) {
        with(map.uiSettings) {
            isTiltGesturesEnabled = false
            isCompassEnabled = false
            isIndoorLevelPickerEnabled = false
            isMapToolbarEnabled = false
        }
        map.setMapStyle(
            MapStyleOptions.loadRawResourceStyle(context!!, R.raw.lmg_map_no_poi_style),
        )

        val context = context
        // The MissingPermission suppression above relies on this check: the my-location layer is
        // turned on only when permission is already held.
        if (context != null && LocationPermissions.hasLocationPermission(context)) {
            map.isMyLocationEnabled = true
        }

        markerManager = PinMarkerRegistry<LocationMapItem>(
            map,
            GlidePinMarkerRenderer(context!!, Glide.with(this), false),
        ).also { manager ->
            with(manager) {
                // On a pin tap, finds the card with the same location id and scrolls the carousel
                // to it, returning true to consume the click; returns false when no card matches.
                markerClickFilter = { item, marker ->
                    val idx = adapter.items.indexOfFirst { it.id == item.location.id }
                    if (idx != -1) {
                        view?.findViewById<RecyclerView>(R.id.lmg_location_map_recycler)
                            ?.smoothScrollToPosition(idx)

                        // Consume the click
                        true
                    } else false
                }
            }
            map.setOnMarkerClickListener(manager)
        }

        // Observing only after the registry exists means the first delivered list can place its
        // markers.
        viewModel?.locationListItems?.observe(this) { onLocationsChanged(it) }
    }

    override fun onPause() {
        super.onPause()

        // Impressions are tracked only while the fragment is resumed; onResume registers again.
        impressionTracker?.unregister()
    }

    override fun onResume() {
        super.onResume()

        impressionTracker?.register()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(STATE_VIEWING_LOCATION, viewingLocationId)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so loading is requested again after each stop, where onStop cancels
        // the view model's work.
        applySettings()
    }

    override fun onStop() {
        super.onStop()
        viewModel?.cancel()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        setupMap()

        // Horizontal list with a snap helper so that one card settles in place after each fling.
        with(requireView().findViewById<RecyclerView>(R.id.lmg_location_map_recycler)) {
            layoutManager = LinearLayoutManager(this@LocationMapFragment.context, RecyclerView.HORIZONTAL, false)
            LinearSnapHelper().also { it.attachToRecyclerView(this) }
            adapter = this@LocationMapFragment.adapter
            addItemDecoration(ItemSpacingDecoration(this@LocationMapFragment.context!!))

            // When the first visible card changes, this records its id, selects its pin, animates
            // the camera to it and notifies the host; getOrNull ignores positions outside the
            // list.
            addOnScrollListener(FirstVisibleItemListener { position ->
                this@LocationMapFragment.adapter.items.getOrNull(position)?.let { item ->
                    viewingLocationId = item.id

                    markerManager?.selectItem(LocationMapItem(item.location))
                    markerManager?.map?.moveCameraTo(item.latLng, /* animate = */ true)

                    listener?.onLocationSelected(item.id)
                }
            })
        }

        // Created with the view and released in onDestroyView; onResume and onPause switch it on
        // and off.
        impressionTracker = ImpressionTracker(
            requireView().findViewById<RecyclerView>(R.id.lmg_location_map_recycler)
        )
    }

    private fun onLocationsChanged(locations: List<LocationListItem>?) {
        if (locations != null) {
            showLocations(locations)
        }
    }

    private fun showLocations(locations: List<LocationListItem>) {
        // Returns with no action when the map is not ready yet.
        val manager = markerManager ?: return
        adapter.items = locations
        adapter.notifyDataSetChanged()

        // An empty list clears the cards but leaves the existing markers on the map.
        if (locations.isEmpty()) return

        val items = locations.map { LocationMapItem(it.location) }

        manager.addItems(items)

        // With locations [a, b, c] and a saved id of b, the carousel scrolls to index 1 and pin b
        // is selected; if the saved id is gone, no scroll happens and pin a is selected.
        val currentlyViewingId = viewingLocationId ?: locations.first().id
        scrollToLocationId(currentlyViewingId)

        val item = items.firstOrNull { it.location.id == currentlyViewingId } ?: items.first()
        manager.selectItem(item)
        // Jumps without animation, because this is initial placement rather than a user action.
        manager.map.moveCameraTo(item.position, /* animate  = */ false)
    }

    private fun scrollToLocationId(id: String): Unit {
        with(adapter.items) {
            val index = indexOfFirst { it.id == id }

            // indexOfFirst gives -1 when no card has the id, and getOrNull(-1) is null, so nothing
            // scrolls.
            if (getOrNull(index) != null) {
                // Defer the scroll until the view's queued work has run.
                view?.findViewById<RecyclerView>(R.id.lmg_location_map_recycler)?.post {
                    smoothScrollTo(index)
                }
            }
        }
    }

    private fun setupMap() {
        val currentMap =
            childFragmentManager.findFragmentById(R.id.lmg_location_map) as? SupportMapFragment

        // Reuses a map fragment already held by the child manager, for example after recreation,
        // rather than adding a second one; either way this fragment receives onMapReady.
        if (currentMap == null) {
            val map = SupportMapFragment.newInstance()

            childFragmentManager.beginTransaction()
                .add(R.id.lmg_location_map, map)
                .commit()

            map.getMapAsync(this)
        } else {
            currentMap.getMapAsync(this)
        }
    }

    private fun applySettings() {
        // Missing settings still call setUserLocation(null) and then load nothing.
        with(arguments?.getParcelable<LocationMapSettings>(ARG_SETTINGS)) {
            viewModel?.setUserLocation(this?.latLng)

            when {
                this == null -> Unit
                // Only TYPE_OFFER loads an offer; any other type value is loaded as a business.
                this.type == LocationMapSettings.TYPE_OFFER -> viewModel?.loadOffer(this.id)
                else -> viewModel?.loadBusiness(this.id)
            }
        }
    }

    private fun smoothScrollTo(position: Int) {
        view
            ?.findViewById<RecyclerView>(R.id.lmg_location_map_recycler)
            ?.smoothScrollToPosition(position)
    }

    /**
     * Implemented by the host activity, which receives the id of each card that scrolls into view.
     */
    interface LocationSelectionListener {
        fun onLocationSelected(locationId: String)
    }

    companion object {
        private const val ARG_SETTINGS = "settings"
        private const val STATE_VIEWING_LOCATION = "ViewingLocation"

        /**
         * Settings go into the arguments so that they survive recreation and can be read again in
         * applySettings.
         */
        fun newInstance(settings: LocationMapSettings): LocationMapFragment {
            val args = Bundle().apply { putParcelable(ARG_SETTINGS, settings) }
            return LocationMapFragment().also { it.arguments = args }
        }
    }
}
