/*
 * Shows one business location: initial details come from saved state or the launching intent, go
 * to LocationDetailsViewModel, and the screen then renders its state and details LiveData. Most
 * content sits in a ViewStub that is inflated when the load state reaches DetailsLoaded, and only
 * then are buttons, the offers list and a lite-mode map fragment bound. Once the map is ready it
 * starts its own details observer to draw a single marker. onStart asks the view model to load and
 * onStop cancels it. Analytics for the details view and shown offers fire at most once per
 * activity instance.
 */
package com.welbeto.ui.locationdetails

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.snackbar.Snackbar
import com.hannesdorfmann.adapterdelegates3.AdapterDelegatesManager
import com.welbeto.common.bus.ErrorEvent
import com.welbeto.common.bus.post
import com.welbeto.domain.data.Business
import com.welbeto.domain.data.Location
import com.welbeto.ui.LMGClientViewModelFactory
import com.welbeto.ui.LMGClientViewModelFactoryImpl
import com.welbeto.ui.R
import com.welbeto.ui.adapter.delegate.MultiLineListItemDelegate
import com.welbeto.ui.analytics.AnalyticsDispatcherFactory
import com.welbeto.ui.common.DrawableTintButton
import com.welbeto.ui.common.ErrorFragment
import com.welbeto.ui.common.HasLMGClientViewModelFactory
import com.welbeto.ui.common.NavigationHelper
import com.welbeto.ui.common.marker.PinMarkerRegistry
import com.welbeto.ui.common.map.pins.GlidePinMarkerRenderer
import com.welbeto.ui.data.BusinessLocationMapItem
import com.welbeto.ui.data.viewmodel.FullLocationDetails
import com.welbeto.ui.data.viewmodel.InitialLocationDetails
import com.welbeto.ui.data.viewmodel.OfferListItem
import com.welbeto.ui.databinding.LmgActivityLocationDetailsBinding
import com.welbeto.ui.list.DelegateListAdapter
import com.welbeto.ui.location.selector.LocationSelectorActivity
import com.welbeto.ui.locationdetails.LocationDetailsViewModel.DetailsState
import com.welbeto.ui.locationdetails.LocationDetailsViewModel.LoadState
import com.welbeto.ui.offerdetails.OfferDetailsActivity
import com.welbeto.ui.util.BusinessShareManager
import com.welbeto.ui.util.LocationPermissions
import com.welbeto.ui.util.TitleFadeListener
import com.welbeto.ui.util.applyTheme
import com.welbeto.ui.util.createBrowserIntent
import com.welbeto.ui.util.createDialIntent
import com.welbeto.ui.util.createMapsDirectionsIntent
import com.welbeto.ui.util.formatDistance
import com.welbeto.ui.util.isShareActionShown
import com.welbeto.ui.util.moveCameraTo
import com.welbeto.ui.util.observeLatest
import com.welbeto.ui.util.sendEmail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class LocationDetailsActivity : AppCompatActivity(), HasLMGClientViewModelFactory, OnMapReadyCallback, ErrorFragment.RetryListener {

    /**
     * Declared as var, so a different factory can be assigned, but it must happen before onCreate,
     * which reads its client for the theme and creates the lazy view model.
     */
    override var viewModelFactory: LMGClientViewModelFactory = LMGClientViewModelFactoryImpl

    /**
     * Created on first access, which happens in observeViewModel during onCreate, using whatever
     * viewModelFactory holds at that moment.
     */
    private val viewModel by lazy { ViewModelProviders.of(this, viewModelFactory).get(LocationDetailsViewModel::class.java) }
    private val analyticsDispatcher = AnalyticsDispatcherFactory.common()
    private lateinit var binding: LmgActivityLocationDetailsBinding
    /**
     * Stays null until onMapReady runs and is set back to null in onDestroy; updateMapMarker does
     * nothing while it is null.
     */
    private var clusterManager: PinMarkerRegistry<BusinessLocationMapItem>? = null
    private val offerDelegate = MultiLineListItemDelegate<OfferListItem, OfferListItem>(OfferListItem::class.java)
    /**
     * The adapter has a single delegate, so every row is an OfferListItem rendered by
     * offerDelegate, whose click listener is set in bindViews.
     */
    private val offersAdapter = DelegateListAdapter(AdapterDelegatesManager<List<OfferListItem>>().apply {
        addDelegate(offerDelegate)
    })
    /**
     * Posts resumeObservingDetails from onStart so the observer is attached on a later main-loop
     * pass instead of inside onStart itself.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * This flag and offersShownTracked only change from false to true, which limits each analytics
     * event to one send per activity instance.
     */
    private var detailsViewTracked = false
    private var offersShownTracked = false
    /**
     * Kept as a field so observeViewModel and resumeObservingDetails pass the same observer
     * instance to observeLatest.
     */
    private val detailsObserver = Observer<DetailsState?> { trackDetailsView(it) }
    private val shareHandler = BusinessShareManager(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyTheme(viewModelFactory.client)

        binding = DataBindingUtil.setContentView(this, R.layout.lmg_activity_location_details)
        setupToolbar()

        val initialDetails = getInitialDetails(savedInstanceState)
        // Observers are attached before the null check, so they are also registered when the
        // activity finishes right away.
        observeViewModel()
        // With nothing in the saved state or the intent there is nothing to load, so the screen
        // closes without binding.
        if (initialDetails == null) {
            finish()
            return
        }
        // Seeds the view model before the binding gets it, so the layout's first bind already sees
        // the initial details.
        viewModel.loadInitial(initialDetails)
        with(binding) {
            // A lifecycle owner is needed for LiveData expressions in the layout to update the
            // views.
            lifecycleOwner = this@LocationDetailsActivity
            viewModel = this@LocationDetailsActivity.viewModel
        }
    }

    /**
     * Runs only from the ViewStub inflate listener, so it happens once, after the stub's views
     * exist; calling it earlier would fail to find these views.
     */
    private fun bindViews() {
        findViewById<DrawableTintButton>(R.id.lmg_location_phone).setOnClickListener { this.onPhoneClick(it) }
        findViewById<DrawableTintButton>(R.id.lmg_location_website).setOnClickListener { this.onWebsiteClick(it) }
        findViewById<DrawableTintButton>(R.id.lmg_location_directions).setOnClickListener { this.onDirectionsClick(it) }
        findViewById<TextView>(R.id.lmg_location_other_locations).setOnClickListener { this.onOtherLocationsClick(it) }
        findViewById<TextView>(R.id.lmg_location_suggest_edit).setOnClickListener { this.onSuggestEditClick(it) }
        findViewById<SwipeRefreshLayout>(R.id.lmg_location_details_refresh).setOnRefreshListener { updateRefreshing() }
        // Takes the distance from the details at inflation time only; with no location the text is
        // set to null.
        findViewById<TextView>(R.id.lmg_location_detail_distance).text = viewModel.details.value?.location?.let(::formatDistance)
        viewModel.details.value?.let {
            // A count of 1 uses the singular string; any other count, for example 3, goes to the
            // plural string with 3 and the business name as arguments.
            when (it.additionalLocationCount) {
                1 -> findViewById<TextView>(R.id.lmg_location_other_locations_label).text = getString(R.string.lmg_location_details_label_more_location, viewModel.details.value?.detailsView?.name)
                else -> findViewById<TextView>(R.id.lmg_location_other_locations_label).text = getString(R.string.lmg_location_details_label_more_locations, it.additionalLocationCount, viewModel.details.value?.detailsView?.name)
            }
        }
        // map height is three quarters of the screen width
        findViewById<FrameLayout>(R.id.lmg_location_location_map).layoutParams.height = resources.displayMetrics.widthPixels * 3 / 4
        findViewById<RecyclerView>(R.id.lmg_location_offers).apply {
            layoutManager = LinearLayoutManager(this@LocationDetailsActivity)
            // Turns off the RecyclerView's own nested scrolling, so it does not scroll separately
            // from the layout that contains it.
            isNestedScrollingEnabled = false
            adapter = offersAdapter
        }
        // Opens offer details for the tapped offer together with the current location, if there is
        // one; the navigation data always holds offerId and holds location only when it is
        // non-null.
        offerDelegate.itemClickListener = { _, item, _ ->
            val intent = OfferDetailsActivity.createIntent(this, item.offer.id, viewModel.details.value?.location)
            val data = HashMap<String, Any>()
            data["offerId"] = item.offer.id
            if (viewModel.details.value?.location != null) {
                // Reads the LiveData value again after the null check one line up.
                data["location"] = viewModel.details.value!!.location!!
            }
            NavigationHelper.startActivity(viewModelFactory.client, this, intent, data)
        }
        // Added only here because the map container is part of the inflated stub content.
        addMapFragment()
    }

    // On click methods for buttons
    private fun onPhoneClick(view: View) {
        dialPhone()
    }

    private fun onWebsiteClick(view: View) {
        openWebsite()
    }

    private fun onDirectionsClick(view: View) {
        openDirections()
    }

    private fun onOtherLocationsClick(view: View) {
        showOtherLocations()
    }

    private fun onSuggestEditClick(view: View) {
        sendSuggestEditEmail()
    }

    /**
     * Used as the snackbar's retry action; it refreshes through the same view model call as the
     * error fragment's retry.
     */
    private fun onRetryClick(view: View) {
        viewModel.refreshIfLoaded()
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.lmg_toolbar))
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The fade listener gets the toolbar and collapsing toolbar and reacts to every app bar
        // offset change.
        findViewById<AppBarLayout>(R.id.lmg_app_bar)?.addOnOffsetChangedListener(
                TitleFadeListener(findViewById<Toolbar>(R.id.lmg_toolbar), findViewById<CollapsingToolbarLayout>(R.id.lmg_collapsing_toolbar)))
        // Links stub inflation, which onLoadStateChanged triggers, to bindViews.
        binding.lmgLocationContentViewStub.setOnInflateListener(ViewStub.OnInflateListener { _, _ ->
            onContentStubInflated()
        })
    }

    /**
     * Does nothing when there are no details, no location, or createMapsDirectionsIntent returns
     * null; a missing maps handler is posted as an ErrorEvent, not thrown.
     */
    private fun openDirections() {
        viewModel.details.value?.let { it ->
            it.location?.let { location ->
                createMapsDirectionsIntent(location)?.let { mapIntent ->
                    try {
                        startActivity(mapIntent)
                    } catch (error: ActivityNotFoundException) {
                        ErrorEvent(TAG, "Unable to open map directions", error).post()
                    }
                }
            }
        }
    }

    private fun dialPhone() {
        // The location's phone takes priority over the details view's phone; if both are null
        // nothing happens.
        viewModel.details.value?.let { state ->
            (state.location?.phone ?: state.detailsView.phone)?.let { phone ->
                // failures while tracking or dialing are reported as error events
                try {
                    // Analytics is sent before the dial intent starts, so the click is recorded
                    // even when dialing then throws.
                    analyticsDispatcher.onBusinessCallClicked(state.detailsView.id ?: "", state.location?.id)
                    startActivity(createDialIntent(phone))
                } catch (error: Throwable) {
                    ErrorEvent(TAG, "Unable to dial phone", error).post()
                }
            }
        }
    }

    /**
     * Works only when the details view is FullLocationDetails with a non-null locations list; the
     * result comes back in onActivityResult under LOCATION_REQUEST_CODE.
     */
    private fun showOtherLocations() {
        val detailsView = viewModel.details.value?.detailsView
        val business = (detailsView as? FullLocationDetails)?.business
        business?.locations?.let { locations ->
            val intent = LocationSelectorActivity.createIntent(this, locations)
            val data = HashMap<String, Any>()
            data["locations"] = locations
            NavigationHelper.startActivityForResult(viewModelFactory.client, this, intent, data, LOCATION_REQUEST_CODE, null)
            // Makes the selector slide in from the bottom while this screen stays in place.
            overridePendingTransition(R.anim.lmg_slide_in_bottom, R.anim.lmg_hold)
        }
    }

    private fun sendSuggestEditEmail() {
        val state = viewModel.details.value
        val business = (state?.detailsView as? FullLocationDetails)?.business
        val location = state?.location
        // Uses the location's share URL if it is not blank, otherwise the business's share URL if
        // it is not blank, otherwise an empty string appended to the body.
        val websiteUrl = location?.shareUrl?.takeUnless { it.isBlank() }.let { it } ?: business?.shareUrl?.takeUnless { it.isBlank() }.let { it }.orEmpty()
        val supportEmail = getString(R.string.lmg_supportEmailAddress)
        val subject = getString(R.string.lmg_feedback_suggest_business_edit_message_subject)
        val body = getString(R.string.lmg_feedback_body) + websiteUrl
        sendEmail(arrayOf(supportEmail), subject, body, this)
    }

    private fun openWebsite() {
        // The location URL takes priority over the details view website, and the website click is
        // sent to analytics only after navigation starts.
        viewModel.details.value?.let { state ->
            (state.location?.url ?: state.detailsView.website)?.let { url ->
                val intent = createBrowserIntent(this, url)
                val linkData = HashMap<String, Any>()
                linkData["url"] = url
                NavigationHelper.startActivity(viewModelFactory.client, this, intent, linkData)
                analyticsDispatcher.onBusinessWebsiteClicked(state.detailsView.id ?: "", state.location?.id)
            }
        }
    }

    private fun observeViewModel() {
        // Details are observed twice: once here for the UI, and once through observeLatest with
        // detailsObserver, which only drives the details-view analytics.
        viewModel.state.observe(this, Observer { onLoadStateChanged(it) })
        viewModel.details.observe(this, Observer { onDetailsChanged(it) })
        viewModel.details.observeLatest(this, detailsObserver)
    }

    private fun showErrorContainer() {
        findViewById<FrameLayout>(R.id.lmg_error_container).visibility = View.VISIBLE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A picked location opens a new LocationDetailsActivity for the same business; picking the
        // location already shown, or lacking full business details, does nothing.
        if (requestCode == LOCATION_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            val selectedLocationId = data.getStringExtra(LocationSelectorActivity.EXTRA_LOCATION_ID)
            if (selectedLocationId != null) {
                val business = (viewModel.details.value?.detailsView as? FullLocationDetails)?.business
                val currentLocationId = viewModel.details.value?.location?.id
                if (currentLocationId != selectedLocationId && business != null) {
                    val intent = createIntent(this, business.id, selectedLocationId)
                    val businessData = HashMap<String, Any>()
                    businessData["business"] = business
                    NavigationHelper.startActivity(viewModelFactory.client, this, intent, businessData)
                }
            }
        }
        // Runs for every result, including the location selector's, so the share manager gets its
        // own request codes whatever the branch above did.
        shareHandler.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.lmg_menu_location_details, menu)
        return true
    }

    override fun onDestroy() {
        // Removes the markers and drops the registry so map observers still firing during teardown
        // find nothing to update.
        clusterManager?.clear()
        clusterManager = null

        super.onDestroy()
    }

    override fun onErrorFragmentRetryPressed() {
        viewModel.refreshIfLoaded()
    }

    override fun onMapReady(map: GoogleMap) {
        // The my-location layer is turned on only with permission, and its button is hidden either
        // way.
        if (LocationPermissions.hasLocationPermission(this)) {
            map.isMyLocationEnabled = true
            map.uiSettings.isMyLocationButtonEnabled = false
        }
        map.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.lmg_map_no_poi_style))
        val glide = Glide.with(this)

        val pinMarkerRenderer = GlidePinMarkerRenderer<BusinessLocationMapItem>(this, glide, false)
        clusterManager = PinMarkerRegistry<BusinessLocationMapItem>(map, pinMarkerRenderer)

        // The marker observer is registered only once the map exists, so detail changes before
        // that are drawn from the latest value when observing starts.
        viewModel.details.observe(this, Observer { updateMapMarker(map, it) })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.lmg_menu_share) {
            shareHandler.share()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val item = menu.findItem(R.id.lmg_menu_share)

        // The share action shows only when isShareActionShown allows it and onDetailsChanged has
        // given the share manager a location to share.
        item?.isVisible = this.isShareActionShown() && shareHandler.hasPendingShare()

        return super.onPrepareOptionsMenu(menu)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves whatever details are loaded now so getInitialDetails can rebuild the screen after
        // recreation; if there are none, nothing is stored and the recreated activity finishes.
        val details = viewModel.details.value?.detailsView
        val location = viewModel.details.value?.location
        if (details != null) {
            outState.putParcelable(EXTRA_LOCATION, InitialLocationDetails(details, location))
        }
    }

    override fun onStart() {
        super.onStart()
        // Loads on every start, paired with cancel in onStop, so returning to the screen loads
        // again.
        viewModel.loadDetails(false)
        // The observer is attached again only while at least one of the two analytics events has
        // not been sent yet.
        if ((detailsViewTracked == false) || (offersShownTracked == false)) {
            handler.post { resumeObservingDetails() }
        }
    }

    override fun onStop() {
        super.onStop()
        viewModel.cancel()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    private fun trackDetailsView(state: DetailsState?) {
        // Counts as a view only once full details of type FullLocationDetails have arrived;
        // partial states before that are skipped and the flag stays false.
        if (state != null && !detailsViewTracked) {
            if (state.hasFullDetails && state.detailsView is FullLocationDetails) {
                analyticsDispatcher.onBusinessViewed(state.detailsView.id, state.location?.id)
                detailsViewTracked = true
            }
        }
    }

    private fun resumeObservingDetails() {
        viewModel.details.observeLatest(this, detailsObserver)
    }

    private fun onDetailsChanged(state: DetailsState?) {
        // A null state submits a null list, which clears the offers.
        offersAdapter.submitList(state?.offerList)
        if (state != null) {
            // Offer impressions are sent once, on the first state with full details, for each
            // offer in that state's list, on a background dispatcher.
            if (!offersShownTracked && state.hasFullDetails && state.detailsView is FullLocationDetails) {
                offersShownTracked = true
                GlobalScope.launch(Dispatchers.Default) {
                    state.offerList.forEach { offerListItem ->
                        analyticsDispatcher.onOfferShown(offerListItem.id, state.detailsView.id, state.location?.id)
                    }
                }
            }

            val location = state.location
            // Sharing needs both a location and full business details; otherwise the share manager
            // is reset, and the menu refresh below hides the action.
            if (location != null && state.detailsView is FullLocationDetails) {
                shareHandler.shareLocation((state.detailsView as FullLocationDetails).business, location)
            } else {
                shareHandler.reset()
            }
        }
        invalidateOptionsMenu()
        // With full details already on screen the error is a snackbar over the content; without
        // them the error fragment fills the error container. Any state without an error removes
        // both.
        val errorShown = state?.errorState?.let { errorState ->
            if (state.detailsView is FullLocationDetails) {
                showErrorSnackbar(errorState.message, errorState.recoverable)
            } else {
                showErrorFragment(errorState.message, errorState.recoverable)
                showErrorContainer()
            }
            true
        } ?: false

        if (!errorShown) {
            hideErrorFragment()
        }
    }

    private fun updateMapMarker(map: GoogleMap, state: DetailsState?) {
        // Each change clears the registry and adds at most one item, so only the current
        // location's pin stays, selected and centered.
        val registry = clusterManager
        if (registry != null) {
            registry.clear()
            val location = state?.location
            val detailsView = state?.detailsView
            if (location != null && detailsView is FullLocationDetails) {
                val item = BusinessLocationMapItem(location, detailsView.business)
                registry.addItem(item)
                registry.selectItem(item)
                map.moveCameraTo(item.position, true)
            }
        }
    }

    private fun onLoadStateChanged(loadState: LoadState?) {
        // After inflate the ViewStub is removed from the hierarchy and this lookup returns null,
        // so the content is inflated only once.
        if (loadState == LoadState.DetailsLoaded) {
            findViewById<ViewStub>(R.id.lmg_location_content_view_stub)?.apply {
                inflate()
            }
        }

        findViewById<View>(R.id.lmg_location_details_loading)?.apply {
            // Loading without full details shows the full-screen loader; loading with full details
            // shows the pull-to-refresh spinner. For example, a refresh after content loaded sets
            // isRefreshing true and hides the loader.
            this.visibility = if (loadState == LoadState.LoadingDetails && !viewModel.hasFullDetails()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        findViewById<SwipeRefreshLayout>(R.id.lmg_location_details_refresh)?.apply {
            this.isRefreshing = (loadState == LoadState.LoadingDetails && viewModel.hasFullDetails())
        }
    }

    private fun onContentStubInflated() {
        bindViews()
    }

    private fun updateRefreshing() {
        // The spinner keeps running only if refreshIfLoaded returns true, so a pull that does not
        // start a refresh stops it at once.
        findViewById<SwipeRefreshLayout>(R.id.lmg_location_details_refresh).isRefreshing = viewModel.refreshIfLoaded()
    }

    private fun getInitialDetails(savedInstanceState: Bundle?): InitialLocationDetails? {
        // Saved state takes priority over the intent extra, so a recreated activity resumes from
        // the details it last saved.
        return if (savedInstanceState != null) {
            savedInstanceState.getParcelable(EXTRA_LOCATION)
        } else {
            intent.getParcelableExtra(EXTRA_LOCATION)
        }
    }

    /**
     * message is a string resource id; the tag lets hideErrorFragment find and remove this
     * fragment later.
     */
    private fun showErrorFragment(message: Int, recoverable: Boolean) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.lmg_error_container, ErrorFragment.newInstance(getString(message), recoverable), "ErrorFragment")
        transaction.commit()
    }

    private fun showErrorSnackbar(message: Int, recoverable: Boolean) {
        val snackbar = Snackbar.make(findViewById<FrameLayout>(R.id.lmg_error_container), message, Snackbar.LENGTH_LONG)
        // The retry action is added only for recoverable errors; otherwise the snackbar is just a
        // message.
        if (recoverable) {
            snackbar.setAction(R.string.lmg_action_retry) {
                onRetryClick(it)
            }
        }
        snackbar.show()
    }

    private fun hideErrorFragment() {
        // Removes the error fragment if one is attached and always hides the container, even when
        // no fragment was found.
        supportFragmentManager.findFragmentByTag("ErrorFragment")
            ?.also {
                val transaction = supportFragmentManager.beginTransaction()
                transaction.remove(it)
                transaction.commit()
            }

        findViewById<FrameLayout>(R.id.lmg_error_container).visibility = View.GONE
    }

    private fun addMapFragment() {
        val options = GoogleMapOptions().apply {
            // Lite mode with all gestures and the toolbar off makes the map a static preview;
            // getMapAsync then calls onMapReady.
            liteMode(true)
            rotateGesturesEnabled(false)
            scrollGesturesEnabled(false)
            zoomControlsEnabled(false)
            zoomGesturesEnabled(false)
            tiltGesturesEnabled(false)
            mapToolbarEnabled(false)
        }
        val fragment = SupportMapFragment.newInstance(options)
        fragment.getMapAsync(this)
        supportFragmentManager.beginTransaction()
                .replace(R.id.lmg_location_location_map, fragment)
                .commit()
    }

    companion object {
        /**
         * Request code for the location selector, checked in onActivityResult.
         */
        private const val LOCATION_REQUEST_CODE = 807
        /**
         * The key for the [InitialLocationDetails] extra
         */
        const val EXTRA_LOCATION = "com.welbeto.locationdetails.location"
        /**
         * Tag used on the ErrorEvents posted when directions or dialing fail.
         */
        private const val TAG = "LocationDetailsActivity"

        /**
         * @param context Any [Context], used to resolve the [Activity] class
         * @param business The target [Business] to navigate to
         * @param location The target [Location] to navigate to
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            business: Business,
            location: Location
        ) = Intent(context, LocationDetailsActivity::class.java)
            .putExtra(EXTRA_LOCATION, InitialLocationDetails(business, location))

        /**
         * @param context Any [Context], used to resolve the [Activity] class
         * @param businessId The ID of the [Business] to navigate to
         * @param locationId The ID of the [Location] to navigate to
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            businessId: String,
            locationId: String
        ) = Intent(context, LocationDetailsActivity::class.java)
            .putExtra(EXTRA_LOCATION, InitialLocationDetails(businessId, locationId))
    }
}
