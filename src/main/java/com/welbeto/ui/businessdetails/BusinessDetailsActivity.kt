/*
 * Shows one business's details on screen. The view model is seeded from an initial model read from
 * saved state or the launching intent. The view model's load state and data state then drive a
 * first-load spinner, a pull-to-refresh indicator, the offers and locations lists, a lite map of
 * location pins, the share menu item and the error UI. The content layout is a view stub that is
 * inflated once details are loaded; inflating it wires the lists, labels and map fragment, and the
 * map, once ready, observes the data to redraw its pins. Fetching starts in onStart and is
 * cancelled in onStop, while the business-viewed and offers-shown analytics are each sent at most
 * once per activity instance.
 */
package com.welbeto.ui.businessdetails

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.material.snackbar.Snackbar
import com.hannesdorfmann.adapterdelegates3.AdapterDelegatesManager
import com.welbeto.domain.data.Business
import com.welbeto.ui.LMGClientViewModelFactory
import com.welbeto.ui.LMGClientViewModelFactoryImpl
import com.welbeto.ui.R
import com.welbeto.ui.adapter.delegate.LocationListItemDelegate
import com.welbeto.ui.adapter.delegate.MultiLineListItemDelegate
import com.welbeto.ui.analytics.AnalyticsDispatcherFactory
import com.welbeto.ui.analytics.CommonAnalyticsDispatcher
import com.welbeto.ui.base.item.PunchCardListItem
import com.welbeto.ui.common.ErrorFragment
import com.welbeto.ui.common.HasLMGClientViewModelFactory
import com.welbeto.ui.common.NavigationHelper
import com.welbeto.ui.common.map.pins.GlidePinMarkerRenderer
import com.welbeto.ui.common.marker.PinMarkerRegistry
import com.welbeto.ui.data.BusinessLocationMapItem
import com.welbeto.ui.data.viewmodel.FullBusinessDetails
import com.welbeto.ui.data.viewmodel.InitialBusinessDetails
import com.welbeto.ui.data.viewmodel.LocationBusinessListItem
import com.welbeto.ui.data.viewmodel.OfferListItem
import com.welbeto.ui.databinding.LmgActivityBusinessDetailsBinding
import com.welbeto.ui.list.DelegateListAdapter
import com.welbeto.ui.location.selector.LocationSelectorActivity
import com.welbeto.ui.locationdetails.LocationDetailsActivity
import com.welbeto.ui.offerdetails.OfferDetailsActivity
import com.welbeto.ui.util.BusinessShareManager
import com.welbeto.ui.util.LocationPermissions
import com.welbeto.ui.util.LocationUtils
import com.welbeto.ui.util.TitleFadeListener
import com.welbeto.ui.util.addressCenterLatLng
import com.welbeto.ui.util.applyTheme
import com.welbeto.ui.util.isShareActionShown
import com.welbeto.ui.util.observeLatest
import com.welbeto.ui.util.sendEmail
import kotlinx.android.synthetic.main.lmg_activity_business_details.*
import kotlinx.android.synthetic.main.lmg_layout_business_details.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class BusinessDetailsActivity : AppCompatActivity(), HasLMGClientViewModelFactory, OnMapReadyCallback,
    ErrorFragment.RetryListener {

    companion object {
        /**
         * Key shared by both createIntent variants, readInitialDetails and onSaveInstanceState, so
         * saved state and the launching intent carry the same parcelable type under one name.
         */
        const val EXTRA_BUSINESS = "com.welbeto.businessdetails.business"

        /**
         * Create an intent to start the Business Details Activity with a [Business] model.
         *
         * @param context Context creating the intent
         * @param business Business model to be displayed
         * @return Intent to start this activity
         */
        @JvmStatic
        fun createIntent(context: Context, business: Business): Intent {
            return Intent(context, BusinessDetailsActivity::class.java)
                .putExtra(
                    EXTRA_BUSINESS,
                    InitialBusinessDetails(business)
                )
        }

        /**
         * Create an intent to start the Business Details Activity with a [Business] ID.
         *
         * @param context Context creating the intent
         * @param businessId ID of the business to display
         * @return Intent to start this activity
         */
        @JvmStatic
        fun createIntent(context: Context, businessId: String): Intent {
            return Intent(context, BusinessDetailsActivity::class.java)
                .putExtra(EXTRA_BUSINESS, InitialBusinessDetails(businessId))
        }

        private const val TAG = "BusinessDetailsActivity"
        /**
         * Request code passed to the location selector and matched in onActivityResult to tell its
         * result apart from other results, such as the share helper's.
         */
        private const val REQUEST_SELECT_LOCATIONS = 806
    }

    /**
     * Can be replaced through HasLMGClientViewModelFactory. The lazy viewModel below reads it at
     * first access, which happens in onCreate through observeViewModel.
     */
    override var viewModelFactory: LMGClientViewModelFactory = LMGClientViewModelFactoryImpl

    private lateinit var binding: LmgActivityBusinessDetailsBinding

    /**
     * Set only in onMapReady and nulled in onDestroy. While it is null, updateMapPins does
     * nothing.
     */
    private var clusterManager: PinMarkerRegistry<BusinessLocationMapItem>? = null

    /**
     * One-shot flags guarding the business-viewed and offers-shown events. They live only in this
     * instance and are not saved, so a recreated activity sends the events again.
     */
    private var analyticsLogged = false
    private var offersLogged = false

    private val analyticsDispatcher: CommonAnalyticsDispatcher = AnalyticsDispatcherFactory.common()

    private val viewModel: BusinessDetailsViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(BusinessDetailsViewModel::class.java)
    }

    /**
     * The offer delegate's click listener is assigned later in setupContent, once the inflated
     * list exists.
     */
    private val offerDelegate = MultiLineListItemDelegate<OfferListItem, OfferListItem>(
        OfferListItem::class.java
    )
    private val offerAdapter = DelegateListAdapter(
        AdapterDelegatesManager<List<OfferListItem>>().apply {
            addDelegate(
                offerDelegate
            )
        }
    )

    /**
     * Renders location rows with the action-with-icon style. Its click listener is set in
     * setupContent and needs full business details to open a location.
     */
    private val locationDelegate = LocationListItemDelegate<LocationBusinessListItem, PunchCardListItem>(
        LocationBusinessListItem::class.java, LocationListItemDelegate.Style.ActionWithIcon
    )
    private val locationAdapter = DelegateListAdapter(
        AdapterDelegatesManager<List<PunchCardListItem>>().apply {
            addDelegate(
                locationDelegate
            )
        }
    )


    /**
     * Bound to the main looper so that posted work runs on the UI thread after the current
     * message, as used by onStart.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    private val analyticsObserver = Observer<BusinessDetailsViewModel.DataViewModel?> {
        logBusinessViewed(it)
    }

    private val shareHelper = BusinessShareManager(this)

    /**
     * Order matters here. The toolbar setup registers the stub's inflate listener before any load
     * state can trigger inflation, and observers are attached before showInitialDetails publishes
     * the first data. If neither saved state nor the intent holds a business, requireNotNull
     * throws with the given message.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyTheme(viewModelFactory.client)

        binding = DataBindingUtil.setContentView(
            this,
            R.layout.lmg_activity_business_details
        )

        setupToolbar()

        val businessDetails = readInitialDetails(savedInstanceState)

        observeViewModel()

        requireNotNull(businessDetails) {
            "Business data cannot be empty"
        }

        viewModel.showInitialDetails(businessDetails)

        binding.lifecycleOwner = this
        binding.viewModel = viewModel
    }

    /**
     * Setup views when inflating the secondary container
     */
    private fun setupContent() {

        // Setup listeners when inflating the secondary container
        lmg_business_see_all_locations.setOnClickListener(::onSeeAllLocationsClicked)
        lmg_business_suggest_edit.setOnClickListener(::onSuggestEditClicked)
        lmg_business_details_refresh.setOnRefreshListener {
            updateRefreshing()
        }

        // Read once at inflation time. Inflation is triggered by the DetailsLoaded state, so data
        // is normally present, but the labels keep their layout text when it is null.
        val details = viewModel.dataState.value

        if (details != null) {
            // Use the singular label for a business with a single location
            lmg_business_nearby_locations.text = if (details.business.locationCount == 1) {
                getString(R.string.lmg_label_nearby_location)
            } else {
                getString(R.string.lmg_label_nearby_locations)
            }

            // Show the number of hidden locations
            lmg_business_locations_count.text = if (details.hiddenLocationCount == 1) {
                getString(R.string.lmg_label_one_more_location)
            } else {
                getString(R.string.lmg_label_more_locations_count, details.hiddenLocationCount)
            }
        }

        // Setup the map sizes
        val mapLayoutParams = lmg_business_location_map.layoutParams
        // The map is 3/4 of the screen width, multiplied before dividing to keep integer
        // precision. For example, 1080 px × 3 / 4 = 810 px.
        mapLayoutParams.height = resources.displayMetrics.widthPixels * 3 / 4

        // Setup offers list
        lmg_business_offers.layoutManager = LinearLayoutManager(this)
        lmg_business_offers.isNestedScrollingEnabled = false

        lmg_business_offers.adapter = offerAdapter
        // Opens offer details by id and passes the offer object as a navigation extra to
        // NavigationHelper.
        offerDelegate.itemClickListener = { view: View, item: OfferListItem, _: Int ->

            val intent = OfferDetailsActivity.createIntent(this, item.offer.id)
            val extras = hashMapOf<String, Any>("offer" to item.offer)

            NavigationHelper.startActivity(viewModelFactory.client, this, intent, extras)
        }

        // Setup locations list
        lmg_business_locations.layoutManager = LinearLayoutManager(this)
        lmg_business_locations.isNestedScrollingEnabled = false

        lmg_business_locations.adapter = locationAdapter
        // Ignored until the data holds FullBusinessDetails, because LocationDetailsActivity needs
        // the full business model and not only the initial one.
        locationDelegate.itemClickListener = { view: View, item: LocationBusinessListItem, _: Int ->

            val business = viewModel.dataState.value?.business

            if (business is FullBusinessDetails) {

                val intent = LocationDetailsActivity.createIntent(
                    this,
                    business.business,
                    item.location
                )

                val extras = hashMapOf<String, Any>(
                    "location" to item.location
                )

                NavigationHelper.startActivity(viewModelFactory.client, this, intent, extras)
            }
        }

        // Setup map
        setupMap()
    }

    private fun setupMap() {

        // Lite mode with every gesture, zoom control and toolbar off, which makes the map a static
        // preview whose camera is set only by updateMapPins.
        val options = GoogleMapOptions().apply {
            liteMode(true)
            rotateGesturesEnabled(false)
            scrollGesturesEnabled(false)
            zoomControlsEnabled(false)
            zoomGesturesEnabled(false)
            tiltGesturesEnabled(false)
            mapToolbarEnabled(false)
        }

        // Registers this activity as the OnMapReadyCallback. The fragment is then placed into the
        // map container, and onMapReady fires once the map exists.
        val mapFragment = SupportMapFragment.newInstance(options).apply {
            getMapAsync(this@BusinessDetailsActivity)
        }

        supportFragmentManager.beginTransaction()
            .replace(R.id.lmg_business_location_map, mapFragment)
            .commit()
    }

    private fun setupToolbar() {

        setSupportActionBar(lmg_toolbar)
        // Show the Up button in the action bar.
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The safe call tolerates layouts without an app bar. The listener fades the toolbar title
        // as the collapsing toolbar changes its offset.
        lmg_app_bar?.addOnOffsetChangedListener(
            TitleFadeListener(lmg_toolbar, lmg_collapsing_toolbar)
        )

        // All content wiring is deferred to the moment the stub inflates, which onLoadStateChanged
        // triggers on DetailsLoaded.
        binding.lmgBusinessContentViewStub.setOnInflateListener {
                _, _ -> setupContent()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.lmg_menu_business_details, menu)
        return true
    }

    private fun subscribeToDetails() {
        // Registers analyticsObserver again through observeLatest. onStart schedules this only
        // while one of the logging flags is still false.
        viewModel.dataState.observeLatest(this, analyticsObserver)
    }

    private fun logBusinessViewed(details: BusinessDetailsViewModel.DataViewModel?) {
        // Logs only once, and only for full details. The flag is set inside the let, so data
        // flagged as full whose business is not FullBusinessDetails leaves the event pending. The
        // location ids come from all locations, not just the visible ones.
        if (!analyticsLogged && details != null && details.isFullDetails) {

            val business = details.business as? FullBusinessDetails
            business?.let {
                analyticsLogged = true
                val locations = details.locations.map {
                    it.location
                }
                analyticsDispatcher.onBusinessViewed(details.business.id, LocationUtils.getLocationIdsFromList(locations))
            }
        }
    }

    private fun updateRefreshing() {
        // The spinner state is taken straight from refreshIfLoaded's Boolean result, so a pull
        // that starts no refresh stops the spinner at once.
        lmg_business_details_refresh.isRefreshing = viewModel.refreshIfLoaded()
    }

    override fun onStart() {
        super.onStart()

        // Fetches on every start. The false argument is passed through unchanged, and the matching
        // cancel happens in onStop.
        viewModel.fetchDetails(false)

        if (!analyticsLogged || !offersLogged) {
            // Posted to the main handler so the subscription runs after onStart returns, on the
            // next main-loop turn.
            handler.post {
                subscribeToDetails()
            }
        }
    }

    override fun onStop() {
        super.onStop()

        viewModel.cancel()
    }

    override fun onDestroy() {
        // Clears the pin registry and drops it, so a late data emission finds null and
        // updateMapPins skips its work.
        clusterManager?.clear()
        clusterManager = null

        super.onDestroy()
    }

    override fun onMapReady(googleMap: GoogleMap) {

        // The blue location dot is shown only with permission, and the my-location button stays
        // hidden because the map ignores gestures anyway.
        if (LocationPermissions.hasLocationPermission(this)) {

            @SuppressLint("MissingPermission")
            googleMap.isMyLocationEnabled = true
            googleMap.uiSettings.isMyLocationButtonEnabled = false
        }

        // Applies the style from a raw resource that is named for hiding points of interest.
        googleMap.setMapStyle(
            MapStyleOptions.loadRawResourceStyle(this, R.raw.lmg_map_no_poi_style)
        )

        val glideRequest = Glide.with(this)
        val markerRenderer = GlidePinMarkerRenderer<BusinessLocationMapItem>(this, glideRequest, false)
        // Pins are drawn through the registry with a Glide-backed renderer tied to this activity's
        // lifecycle.
        clusterManager = PinMarkerRegistry(
            googleMap,
            markerRenderer
        )

        // Each data emission redraws the pins. This observer is added per map-ready callback,
        // separately from the observers added in observeViewModel.
        viewModel.dataState.observe(this, Observer {
            updateMapPins(googleMap, it)
        })
    }

    private fun updateMapPins(googleMap: GoogleMap, details: BusinessDetailsViewModel.DataViewModel?) {

        clusterManager?.let { clusterManager ->

            clusterManager.clear()

            val locations = details?.visibleLocations

            // The camera moves only when there is at least one visible location and full business
            // details. Otherwise the map is left cleared with its camera unchanged.
            if (!locations.isNullOrEmpty() && details != null && details.business is FullBusinessDetails) {

                val business = (details.business as FullBusinessDetails).business

                val boundsBuilder = LatLngBounds.Builder()

                locations.forEach {
                    clusterManager.addItem(BusinessLocationMapItem(it.location, business))
                    boundsBuilder.include(it.location.addressCenterLatLng())
                }

                // The bounds cover every pin's address center with zero padding, which puts the
                // outermost pins on the map edge. The zoom-out that follows, by one level, pulls
                // them inward.
                googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 0))
                googleMap.animateCamera(CameraUpdateFactory.zoomOut())
            }
        }
    }

    private fun readInitialDetails(savedInstanceState: Bundle?): InitialBusinessDetails? {
        // Saved state wins over the intent, so a recreated activity resumes with whatever business
        // model was saved, possibly the full one.
        return if (savedInstanceState != null) {
            savedInstanceState.getParcelable(EXTRA_BUSINESS)
        } else {
            intent.getParcelableExtra(
                EXTRA_BUSINESS
            )
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Writes nothing while the data state has no business. Otherwise it wraps the current
        // model, full or initial, in InitialBusinessDetails under the same key the intent uses.
        viewModel.dataState.value?.business?.let { businessDetails ->
            // Save the business data so it can be restored with the activity state
            outState.putParcelable(
                EXTRA_BUSINESS,
                InitialBusinessDetails(businessDetails)
            )
        }
    }

    private fun onDetailsChanged(details: BusinessDetailsViewModel.DataViewModel?) {

        // Both lists are replaced on every emission. The locations list shows only
        // visibleLocations.
        offerAdapter.submitList(details?.offers)
        locationAdapter.submitList(details?.visibleLocations)

        if (details != null) {
            // Each offer's shown event is sent once per instance, on a background dispatcher, with
            // one call per offer carrying the offer's own location ids.
            if (!offersLogged && details.isFullDetails && details.business is FullBusinessDetails) {
                offersLogged = true
                GlobalScope.launch(Dispatchers.Default) {
                    details.offers.forEach {
                        analyticsDispatcher.onOfferShown(
                            it.id,
                            details.business.id,
                            LocationUtils.getLocationIds(it.offer.locations)
                        )
                    }
                }
            }

            // Sharing is prepared only from full details. Any other data resets the helper, which
            // hides the share item.
            if (details.business is FullBusinessDetails) {
                shareHelper.shareBusiness(details.business.business, details.visibleLocations.map {
                    it.location
                })
            } else {
                shareHelper.reset()
            }
        }

        // Makes onPrepareOptionsMenu run again, so the share item's visibility follows the state
        // of the share helper just updated.
        invalidateOptionsMenu()

        if (details?.error != null) {
            val error = details.error

            // With full details already on screen, the error is shown as a transient snackbar over
            // the content. Without them, the error fragment replaces the content area and its
            // container is made visible.
            if (details.business is FullBusinessDetails) {
                showErrorSnackbar(error.message, error.isRecoverable)
            } else {
                showErrorFragment(error.message, error.isRecoverable)
                showErrorContainer()
            }

        } else {
            // Any error-free emission removes the error fragment, if one exists, and hides the
            // container.
            hideErrorFragment()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Acts only on an OK result from the location selector that carries data. A missing
        // location id, or data without full business details, does nothing.
        if (requestCode == REQUEST_SELECT_LOCATIONS && resultCode == Activity.RESULT_OK && data != null) {
            val selectedLocationId: String? = data.getStringExtra(LocationSelectorActivity.EXTRA_LOCATION_ID)
            selectedLocationId?.let {

                val businessData = viewModel.dataState.value?.business as? FullBusinessDetails

                businessData?.let { business ->

                    val intent = LocationDetailsActivity.createIntent(
                        this,
                        business.business.id,
                        it
                    )

                    val extras = hashMapOf<String, Any>(
                        "business" to business.business
                    )

                    NavigationHelper.startActivity(viewModelFactory.client, this, intent, extras)
                }
            }
        }

        // Called for every result, whatever the request code, so the share helper can handle its
        // own requests.
        shareHelper.onActivityResult(requestCode, resultCode, data)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {

        val shareItem = menu.findItem(R.id.lmg_menu_share)
        // Shown only when both the activity-level share setting and a prepared share allow it. The
        // safe call covers a menu without the item.
        shareItem?.isVisible = this.isShareActionShown() && shareHelper.hasPendingShare()

        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.lmg_menu_share) {
            shareHelper.share()
            return true

        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Clicked when the "See All Locations" CTA is pressed.
     *
     * Opens the location selector.
     */
    private fun onSeeAllLocationsClicked(view: View) {
        openLocationSelector()
    }

    private fun openLocationSelector() {
        val business = viewModel.dataState.value?.business

        business?.let {
            if (it is FullBusinessDetails) {

                // Hands the selector all locations, not only the visible subset shown in the list.
                val mapData = viewModel.dataState.value?.locations?.toTypedArray()

                if (mapData != null) {

                    val validLocations = mapData.map { item ->
                        item.location
                    }.toTypedArray()

                    val intent = LocationSelectorActivity.createIntent(this, validLocations)

                    val extras = hashMapOf<String, Any>(
                        "locations" to validLocations
                    )

                    NavigationHelper.startActivityForResult(
                        viewModelFactory.client,
                        this,
                        intent,
                        extras,
                        REQUEST_SELECT_LOCATIONS,
                        null
                    )

                    // Overrides the transition right after the launch, so the selector slides up
                    // from the bottom while this screen holds.
                    overridePendingTransition(
                        R.anim.lmg_slide_in_bottom,
                        R.anim.lmg_hold
                    )
                }
            }
        }
    }

    /**
     * Clicked when the "Suggest Edit" CTA is pressed.
     *
     * Opens an e-mail to suggest an edit of the business.
     */
    private fun onSuggestEditClicked(view: View) {
        sendSuggestEditEmail()
    }

    private fun sendSuggestEditEmail() {
        val business = viewModel.dataState.value?.business
        // The body is the feedback text followed by the business share URL. If the details are not
        // full or the URL is null or blank, nothing is appended.
        val businessShareUrl = if (business is FullBusinessDetails) {
            val businessUrl = business.business.shareUrl
            if (!businessUrl.isNullOrBlank()) {
                businessUrl
            } else {
                ""
            }
        } else {
            ""
        }

        sendEmail(
            arrayOf(getString(R.string.lmg_supportEmailAddress)),
            getString(R.string.lmg_feedback_suggest_business_edit_message_subject),
            getString(R.string.lmg_feedback_body) + businessShareUrl,
            this
        )
    }

    /**
     * Clicked when the retry action of the error snackbar is pressed.
     */
    private fun onRetryClicked(view: View) {
        viewModel.refreshIfLoaded()
    }

    private fun onLoadStateChanged(loadState: BusinessDetailsViewModel.LoadState?) {

        // Inflates the content stub when details are loaded. The safe call lets this line do
        // nothing while the stub is not found.
        if (loadState == BusinessDetailsViewModel.LoadState.DetailsLoaded) {
            lmg_business_content_view_stub?.inflate()
        }

        // First time load, show a full loader
        lmg_business_details_loading?.visibility =
            if (loadState == BusinessDetailsViewModel.LoadState.LoadingDetails && !viewModel.isDetailsLoaded) {
                View.VISIBLE
            } else {
                View.GONE
            }

        // Other loads, show the refresher
        lmg_business_details_refresh?.isRefreshing =
            loadState == BusinessDetailsViewModel.LoadState.LoadingDetails && viewModel.isDetailsLoaded
    }

    private fun observeViewModel() {
        // Load-state observation is registered before the data observers. analyticsObserver is
        // added through observeLatest next to the plain data observer.
        viewModel.state.observe(this, Observer(::onLoadStateChanged))
        viewModel.dataState.observe(this, Observer(::onDetailsChanged))
        viewModel.dataState.observeLatest(this, analyticsObserver)
    }

    private fun showErrorSnackbar(errorMessage: Int, isRecoverable: Boolean) {
        // Anchored to the error container view. The retry action is added only for recoverable
        // errors and goes through onRetryClicked.
        val snackbar = Snackbar.make(lmg_error_container, errorMessage, Snackbar.LENGTH_LONG)

        if (isRecoverable) {
            snackbar.setAction(R.string.lmg_action_retry) {
                onRetryClicked(it)
            }
        }

        snackbar.show()
    }


    private fun showErrorFragment(errorMessage: Int, isRecoverable: Boolean) {
        val errorTag = "ErrorFragment"

        supportFragmentManager.beginTransaction().apply {
            // Replaces whatever is in the error container and tags the fragment, so
            // hideErrorFragment can find it by the same tag. Retries from the fragment arrive in
            // onErrorFragmentRetryPressed.
            replace(R.id.lmg_error_container, ErrorFragment.newInstance(getString(errorMessage), isRecoverable), errorTag)
        }.commit()
    }

    private fun hideErrorFragment() {
        val errorTag = "ErrorFragment"
        val existingTag = supportFragmentManager.findFragmentByTag(errorTag)

        if (existingTag != null) {
            supportFragmentManager.beginTransaction().apply {
                remove(existingTag)
            }.commit()
        }

        // Hidden even when no fragment was found, so the container is gone on every error-free
        // update.
        lmg_error_container.visibility = View.GONE
    }

    private fun showErrorContainer() {
        lmg_error_container.visibility = View.VISIBLE
    }

    override fun onSupportNavigateUp(): Boolean {
        // The Up button behaves exactly like Back, returning to the previous screen instead of a
        // parent activity.
        onBackPressed()
        return true
    }

    override fun onErrorFragmentRetryPressed() {
        viewModel.refreshIfLoaded()
    }
}
