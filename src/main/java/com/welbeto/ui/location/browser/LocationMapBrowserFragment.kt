/*
 * Shows location items on a Google map as clustered markers and lets the user open a location or a
 * business from them, or pick one from a list. Options travel as a parcelable in the fragment
 * arguments. onViewCreated adds the child map fragment, whose getMapAsync callback, onMapReady,
 * builds the ClusterController, wires its click and camera-idle listeners and centers the camera
 * when needsCentering is set. The view model's mapItems feed itemsObserver, which replaces the
 * clustered items wholesale, and its state switches the search-area button and the progress bar.
 * Centering schedules a delayed visible-area search on the main-thread handler, and onStop clears
 * any pending callbacks.
 */
package com.welbeto.ui.location.browser

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import androidx.annotation.Keep
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.maps.android.clustering.Cluster
import com.welbeto.common.contentfilter.ContentFilter
import com.welbeto.ui.LMGClientViewModelFactory
import com.welbeto.ui.LMGClientViewModelFactoryImpl
import com.welbeto.ui.R
import com.welbeto.ui.analytics.AnalyticsDispatcherFactory
import com.welbeto.ui.businessdetails.BusinessDetailsActivity
import com.welbeto.ui.common.HasLMGClientViewModelFactory
import com.welbeto.ui.common.NavigationHelper
import com.welbeto.ui.common.marker.clustering.ClusterController
import com.welbeto.ui.data.LocationMapItem
import com.welbeto.ui.location.browser.LocationMapBrowserViewModel.ViewState
import com.welbeto.ui.locationdetails.LocationDetailsActivity
import com.welbeto.ui.util.LocationPermissions
import com.welbeto.ui.util.addressCenterLatLng
import com.welbeto.ui.util.createThemedWrapper
import com.welbeto.ui.util.hasInvalidCorner
import com.welbeto.ui.util.isInArea
import com.welbeto.ui.util.observeLatest
import com.welbeto.ui.util.toCommonLatLng
import com.welbeto.ui.util.toGoogleLatLng
import com.welbeto.ui.util.toLatLng

/**
 * A [Fragment] which hosts a [SupportMapFragment] and shows the locations returned by a
 * [LocationMapBrowserViewModel] as clustered markers.
 *
 * When a cluster's info window is tapped, the fragment either zooms into the items if they are
 * at different positions, or, if they are all in the same spot, opens the business or renders
 * an [AlertDialog] with the businesses represented by the cluster.
 *
 * If location permission has been given, the map's my-location layer is enabled.
 *
 * Use [newInstance] to create an instance, optionally with [Options].
 */
class LocationMapBrowserFragment : Fragment(), OnMapReadyCallback, HasLMGClientViewModelFactory {

    /**
     * Configuration read back through the options property. writeToParcel and CREATOR handle the
     * fields in the same order, so adding a field means changing both.
     */
    @Suppress("unused", "MemberVisibilityCanBePrivate")
    @Keep
    data class Options(
        val defaultLocation: LatLng = LatLng(43.6548148, -79.4141869),
        val zoom: Float = 12f,
        val enableBackgroundReloading: Boolean = false
    ) : Parcelable {

        /**
         * Lets callers pass only a location and a zoom, leaving background reloading off.
         */
        constructor(defaultLocation: LatLng, zoom: Float) : this(defaultLocation, zoom, false)

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(defaultLocation, flags)
            parcel.writeFloat(zoom)
            // The Boolean is stored as an int, 1 or 0, and createFromParcel treats any non-zero
            // value as true.
            parcel.writeInt(if (enableBackgroundReloading) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Options> = object : Parcelable.Creator<Options> {
                override fun createFromParcel(parcel: Parcel): Options {
                    // Reads the values in writeToParcel's order. The !! throws if no location is
                    // read.
                    return Options(
                        parcel.readParcelable<LatLng>(Options::class.java.classLoader)!!,
                        parcel.readFloat(),
                        parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<Options?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Mutable builder whose defaults match the Options constructor defaults, so build() with
         * no setters called gives a value equal to Options().
         */
        @Keep
        class Builder {
            private var defaultLocation: LatLng = LatLng(43.6548148, -79.4141869)
            private var zoom = 12f
            private var enableBackgroundReloading = false

            /**
             * @param defaultLocation if the user has allowed location services when the search is
             * activated, they will see this location first.
             */
            fun defaultLocation(defaultLocation: LatLng): Builder {
                this.defaultLocation = defaultLocation
                return this
            }

            fun zoom(zoom: Float): Builder {
                this.zoom = zoom
                return this
            }

            /**
             * Enable background reloading of locations.
             */
            fun enableBackgroundReloading(enableBackgroundReloading: Boolean): Builder {
                this.enableBackgroundReloading = enableBackgroundReloading
                return this
            }

            fun build(): Options {
                return Options(defaultLocation, zoom, enableBackgroundReloading)
            }
        }
    }

    companion object {

        private const val TAG = "LocationMapBrowserFragment"
        /**
         * Bundle key that newInstance and the options setter write and the options getter reads.
         */
        private const val ARG_OPTIONS_KEY = "ARG_OPTIONS"

        /**
         * Create a new instance with no arguments.
         */
        @JvmStatic
        fun newInstance(): LocationMapBrowserFragment {
            // Passing default Options means the arguments bundle always carries an Options value.
            return newInstance(Options())
        }

        /**
         *Create a new instance with options.
         */
        @JvmStatic
        fun newInstance(options: Options): LocationMapBrowserFragment {
            return LocationMapBrowserFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_OPTIONS_KEY, options)
                }
            }
        }
    }

    /**
     * Stays null until onMapReady sets it, so the calls in itemsObserver do nothing before the map
     * exists.
     */
    private var clusterManager: ClusterController<LocationMapItem>? = null
    /**
     * Set in onMapReady. onStart and onContentFilterChanged check it so that they act only once a
     * map exists.
     */
    internal var map: GoogleMap? = null
    /**
     * Set true only when addMapFragment adds a new map fragment, and cleared by
     * centerMapOnCurrentLocation. onMapReady centers the camera only while it is true.
     */
    private var needsCentering = false
    /**
     * Can be replaced through HasLMGClientViewModelFactory, but the replacement must happen before
     * viewModel is first read, because the lazy delegate uses the factory only once.
     */
    override var viewModelFactory: LMGClientViewModelFactory = LMGClientViewModelFactoryImpl
    private val analyticsDispatcher = AnalyticsDispatcherFactory.common()
    /**
     * Created on first access and copies enableBackgroundReloading from the options only at that
     * moment, so later changes to options do not reach the view model.
     */
    private val viewModel: LocationMapBrowserViewModel by lazy {
        ViewModelProviders.of(
            this,
            viewModelFactory
        )[LocationMapBrowserViewModel::class.java].also {
            it.enableBackgroundReloading = options.enableBackgroundReloading
        }
    }

    /**
     * Clears all clustered items, adds the new list and reclusters. A null list leaves the markers
     * as they are, while an empty list removes them all.
     */
    private val itemsObserver: Observer<List<LocationMapItem>?> = Observer {

        if (it != null) {
            clusterManager?.clearItems()
            clusterManager?.addItems(it)
            clusterManager?.cluster()
        }
    }

    /**
     * Main-thread handler for the delayed area search. onStop removes all of its callbacks, so no
     * search runs after the fragment stops.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * The getter falls back to default Options when there are no arguments or no stored value, so
     * it never returns null. The setter creates the bundle if it is missing.
     */
    private var options: Options
        get() = arguments?.getParcelable(ARG_OPTIONS_KEY) ?: Options()
        set(value) {
            if (arguments == null) {
                arguments = Bundle()
            }
            arguments?.putParcelable(ARG_OPTIONS_KEY, value)
        }

    /**
     * Adds the map fragment unless it is already present, and marks the map for centering once
     * it is ready.
     */
    private fun addMapFragment() {
        // The tag lookup keeps a second map fragment from being added, and an existing map is not
        // recentered.
        if (childFragmentManager.findFragmentByTag("LocationBrowserGoogleMapFragment") != null) {
            needsCentering = false
            return
        }
        val mapOptions = GoogleMapOptions()
        mapOptions.mapToolbarEnabled(false)
        mapOptions.mapType(GoogleMap.MAP_TYPE_NORMAL)
        val mapFragment = SupportMapFragment.newInstance(mapOptions)
        mapFragment.getMapAsync(this)
        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(R.id.lmg_location_browser_container, mapFragment, "LocationBrowserGoogleMapFragment")
        transaction.commit()
        // Tells onMapReady to center the camera once the new map is ready.
        needsCentering = true
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // mapItems is observed again in onMapReady, after clusterManager has been set.
        viewModel.mapItems.observeLatest(this, itemsObserver)
        viewModel.contentFilterData.observeLatest(this, Observer { onContentFilterChanged(it) })
        viewModel.state.observeLatest(this, Observer { onStateChanged(it) })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates through a clone of the inflater bound to the context that createThemedWrapper
        // returns for the client.
        return inflater
            .cloneInContext(
                createThemedWrapper(viewModelFactory.client)
            ).inflate(R.layout.lmg_fragment_location_browser, container, false)
    }

    override fun onMapReady(map: GoogleMap) {
        this.map = map
        map.setMapStyle(MapStyleOptions.loadRawResourceStyle(context!!, R.raw.lmg_map_no_poi_style))
        val hasLocationPermission = LocationPermissions.hasLocationPermission(context!!)
        // The my-location layer is enabled only when permission is granted. The one-shot
        // location-change listeners in centerMapOnCurrentLocation are registered only in that
        // case.
        if (hasLocationPermission) {
            map.isMyLocationEnabled = true
        }
        val clusterController = ClusterController<LocationMapItem>(
            createThemedWrapper(viewModelFactory.client), map, Glide.with(this)
        )
        // The listeners are attached before the controller is stored in the field. Centering runs
        // only for a newly added map fragment.
        setupClusterManager(map, clusterController)
        clusterManager = clusterController
        if (this.needsCentering)
            centerMapOnCurrentLocation(map, hasLocationPermission)
        viewModel.mapItems.observeLatest(this, itemsObserver)

    }

    override fun onStart() {
        super.onStart()
        viewModel.onStartView()
        // Starts an initial area search only when the map exists and there are no items yet (null
        // or empty), so returning to a map that already has items does not reload it.
        if (map != null && viewModel.mapItems.value.isNullOrEmpty()) {
            searchVisibleArea()
        }
    }

    override fun onStop() {
        viewModel.onStopView()
        // Passing null removes every pending callback, which includes the delayed search.
        handler.removeCallbacksAndMessages(null)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // On recreation the fragment manager restores the child fragments, so the map fragment is
        // added only on a fresh start.
        if (savedInstanceState == null)
            addMapFragment()

        view?.findViewById<View>(R.id.lmg_map_search_area)?.setOnClickListener {
            onSearchAreaClicked(it)
        }
    }

    private fun openLocationDetails(item: LocationMapItem) {

        // Does nothing for a location that has no business. The extras map hands both objects to
        // NavigationHelper together with the intent.
        item.location.business?.let { business ->
            val location = item.location
            val intent = LocationDetailsActivity.createIntent(context!!, business, location)
            val extras: Map<String, Any?> = hashMapOf(
                "location" to location,
                "business" to business
            )
            NavigationHelper.startActivity(viewModelFactory.client, context!!, intent, extras)
        }
    }

    private fun onContentFilterChanged(filter: ContentFilter?) {
        // Any content filter emission recenters with centerOnStart set to false, which skips the
        // initial move to the default location, and then schedules an area search.
        map?.let { centerMapOnCurrentLocation(it, LocationPermissions.hasLocationPermission(context!!), false) }
    }

    private fun onStateChanged(e: ViewState?) {
        // The button is INVISIBLE, keeping its layout space, while the state is Loading or Loaded,
        // and visible for any other state, null included. The progress bar is visible only while
        // Loading and GONE otherwise.
        view?.findViewById<Button>(R.id.lmg_map_search_area)?.apply { visibility = if (e == ViewState.Loading || e == ViewState.Loaded) View.INVISIBLE else View.VISIBLE }
        view?.findViewById<ProgressBar>(R.id.lmg_map_search_area_progress)?.apply {
            visibility = if (e == ViewState.Loading) View.VISIBLE else View.GONE
        }
    }

    private fun onSearchAreaClicked(view: View) {
        searchVisibleArea()
    }

    /**
     * Request reloading of businesses that appear in the currently visible area.
     */
    private fun searchVisibleArea() {
        // Any link in this chain may be null. Bounds that hasInvalidCorner rejects are skipped
        // without loading anything.
        map?.projection?.visibleRegion?.latLngBounds?.let {
            if (!it.hasInvalidCorner()) {
                viewModel.loadLocationsInBounds(it)
            }
        }
    }

    /**
     * 1. Set click listeners for markers and info windows.
     * 2. Set the click listener for cluster info windows.
     * 3. Set the map camera's idle listener.
     */
    private fun setupClusterManager(map: GoogleMap, clusterManager: ClusterController<LocationMapItem>) {
        clusterManager.apply {
            // Sends the analytics event only for items that have a business, then returns false so
            // the click is reported as not consumed.
            setOnClusterItemClickListener { item ->
                item.location.business?.let {
                    analyticsDispatcher.onBusinessShown(it.id, item.location.id)
                }
                false
            }
            setOnClusterItemInfoWindowClickListener { openLocationDetails(it) }
            setOnClusterInfoWindowClickListener {
                onClusterClick(
                    clusterManager,
                    it,
                    map
                )
            }
        }
        map.apply {
            // Every time the camera stops moving, the markers are reclustered and the view model
            // is refreshed.
            setOnCameraIdleListener { onCameraIdle(clusterManager) }
        }
    }

    /**
     * If the cluster's items all share one position, show them. Otherwise animate the camera
     * to show all of them.
     */
    private fun onClusterClick(
        clusterManager: ClusterController<LocationMapItem>,
        cluster: Cluster<LocationMapItem>,
        googleMap: GoogleMap
    ) {
        // Example: three items at identical coordinates go to showItems. Two items at different
        // coordinates animate the camera to bounds that contain both, with 150 pixels of padding.
        if (clusterManager.areAllPositionsIdentical(cluster)) {
            showItems(cluster.items)
        } else {
            val builder = LatLngBounds.builder()
            cluster.items.forEach {
                it.location.addressCenterLatLng()
                builder.include(it.position)
            }
            clusterManager.getMarker(cluster)?.hideInfoWindow()
            googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 150))
        }
    }

    /**
     * Updates the marker clustering and refreshes the view model.
     */
    private fun onCameraIdle(clusterManager: ClusterController<LocationMapItem>) {
        clusterManager.onCameraIdle()
        viewModel.refresh()
    }

    /**
     * Moves the camera to the default location, the user's current location or the content
     * filter's ordering point, depending on the location permission and on whether the client
     * has a user-defined location. Searches the visible area after a delay.
     */
    private fun centerMapOnCurrentLocation(map: GoogleMap, hasLocationPermission: Boolean, centerOnStart: Boolean = true) {
        // Reads options once. Its defaultLocation and zoom serve as the fallback position and the
        // zoom in every branch.
        val options: Options = options
        val latLng = options.defaultLocation
        val zoom = options.zoom

        // Four cases: with a user-defined location and permission, the first fix is checked
        // against the context area; with a user-defined location and no permission, the ordering
        // point is used; with no user-defined location and permission, the camera follows the
        // first fix; otherwise it moves to the default location.
        if (viewModelFactory.client.hasUserDefinedLocation()) {
            if (hasLocationPermission) {
                if (centerOnStart)
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom))
                // One-shot listener. The first fix moves the camera and then unregisters itself,
                // so later fixes leave the map alone.
                map.setOnMyLocationChangeListener { location ->
                    val commonLatLng = location.toLatLng().toCommonLatLng()
                    // A fix arriving while contentFilter is null has no context area.
                    val contextGeoArea = viewModelFactory.client.contentFilter?.contextGeoArea
                    // With no context area the fix moves nothing, but the listener is still
                    // removed.
                    if (contextGeoArea != null) {
                        // A fix inside the context area centers on the user. A fix outside it
                        // centers on the content filter's ordering point, if there is one.
                        if (commonLatLng.isInArea(contextGeoArea.toList())) {
                            map.moveCamera(CameraUpdateFactory.newLatLngZoom(location.toLatLng(), zoom))
                        } else {
                            viewModelFactory.client.contentFilter?.orderingPoint?.apply {
                                map.moveCamera(CameraUpdateFactory.newLatLngZoom(this.toGoogleLatLng(), zoom))
                            }
                        }
                    }
                    map.setOnMyLocationChangeListener(null)
                }
            } else {
                // Without permission only the ordering point is used. If the content filter or its
                // ordering point is null, the camera stays where it is.
                viewModelFactory.client.contentFilter?.orderingPoint?.apply {
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(this.toGoogleLatLng(), zoom))
                }
            }
        } else {
            if (hasLocationPermission) {
                if (centerOnStart)
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom))
                map.setOnMyLocationChangeListener { location ->
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(location.toLatLng(), zoom))
                    map.setOnMyLocationChangeListener(null)
                }
            } else {
                // With neither a user-defined location nor permission, the camera goes to the
                // configured default.
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom))
            }
        }
        needsCentering = false
        // Runs one second later on the main thread, and only if the view still exists. A call to
        // onStop before then cancels it.
        handler.postDelayed({
            if (view != null) {
                searchVisibleArea()
            }
        }, 1000L)
    }

    /**
     * Called when the info window of a cluster whose items share one position is tapped.
     * Opens the business if all items belong to it, otherwise shows a business picker.
     */
    private fun showItems(itemsCollection: Collection<LocationMapItem>) {
        val items = itemsCollection.toList()
        val firstItem = items.firstOrNull() ?: return
        // Compares business ids against the first item. Example: ids [A, A] open business A, while
        // [A, B] show the picker.
        val allItemsAreSameBusiness = items.all { it.location.business?.id == firstItem.location.business?.id }
        if (allItemsAreSameBusiness) {
            // Every item already matched in the check above, so this filter keeps them all.
            val businessLocations = items.filter { it.location.business?.id == firstItem.location.business?.id }
            openBusinessOrLocation(firstItem, businessLocations)
        } else {
            showBusinessPicker(items)
        }
    }

    /**
     * Opens [LocationDetailsActivity] if only one location, otherwise [BusinessDetailsActivity].
     *
     * @param location The clicked location
     * @param businessLocations A delimited set of locations, all from the same business
     */
    private fun openBusinessOrLocation(location: LocationMapItem, businessLocations: List<LocationMapItem>) {
        val extras = hashMapOf<String, Any?>(
            "business" to location.location.business!!
        )
        // A single location opens location details and adds the location to extras. Two or more
        // open business details.
        val intent = if (businessLocations.size == 1) {
            extras["location"] = location.location
            LocationDetailsActivity.createIntent(context!!, location.location.business!!, location.location)
        } else {
            BusinessDetailsActivity.createIntent(context!!, location.location.business!!)
        }
        NavigationHelper.startActivity(viewModelFactory.client, context!!, intent, extras)
    }

    private fun showBusinessPicker(items: List<LocationMapItem>) {
        // Keeps the first item for each business id and preserves the original order. Example: ids
        // [A, B, A] give the items for [A, B].
        val filteredItems = mutableSetOf<String?>().let { set ->
            mutableListOf<LocationMapItem>().apply {
                items.forEach {
                    if (set.add(it.location.business?.id)) {
                        add(it)
                    }
                }
            }.toList()
        }
        // An item whose business or name is null leaves a null entry at its index, which keeps
        // names aligned with filteredItems.
        val names = arrayOfNulls<String>(filteredItems.size).also {
            filteredItems.forEachIndexed { i, item -> item.location.business?.name?.let { name -> it[i] = name } }
        }
        AlertDialog.Builder(context!!).apply {
            // -1 preselects no row. Tapping a row acts on it at once, with no confirm button.
            setSingleChoiceItems(names, -1) { di, i -> onBusinessChosen(filteredItems, items, di, i) }
            show()
        }
    }

    private fun onBusinessChosen(
        filteredItems: List<LocationMapItem>,
        items: List<LocationMapItem>,
        di: DialogInterface,
        i: Int
    ) {
        // The index check guards the callback. The chosen business's locations are gathered from
        // the full items list, so openBusinessOrLocation can tell one location from several.
        if (i in filteredItems.indices) {
            val businessLocations = filteredItems[i].let { item ->
                    items.filter { it.location.business?.id == item.location.business?.id }
                }
            openBusinessOrLocation(filteredItems[i], businessLocations)
            di.dismiss()
        }
    }
}
