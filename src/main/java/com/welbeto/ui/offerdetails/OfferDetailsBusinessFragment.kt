/*
 * Shows the business side of an offer: a static map with a pin per location, a horizontal snapping
 * carousel of location cards, a list of other offers at the location, and actions for phone,
 * website, business details and picking a location. Both view models are activity-scoped; the
 * details view model is observed from onAttach, and the map is filled by updateMap, which is
 * called both when details finish loading and from onMapReady, so whichever arrives second does
 * the work. Card scrolls, marker taps and the location selector's result all end in moving the
 * selection, the carousel and the camera together. The embedded MapView gets every lifecycle
 * callback forwarded by hand.
 */
package com.welbeto.ui.offerdetails

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.MapStyleOptions
import com.hannesdorfmann.adapterdelegates3.AdapterDelegatesManager
import com.welbeto.ui.LMGClientViewModelFactory
import com.welbeto.ui.LMGClientViewModelFactoryImpl
import com.welbeto.ui.R
import com.welbeto.ui.adapter.delegate.MultiLineListItemDelegate
import com.welbeto.ui.analytics.AnalyticsDispatcherFactory
import com.welbeto.ui.analytics.CommonAnalyticsDispatcher
import com.welbeto.ui.analytics.ImpressionTracker
import com.welbeto.ui.common.DrawableTintButton
import com.welbeto.ui.common.HasLMGClientViewModelFactory
import com.welbeto.ui.common.NavigationHelper
import com.welbeto.ui.common.map.pins.GlidePinMarkerRenderer
import com.welbeto.ui.common.marker.PinMarkerRegistry
import com.welbeto.ui.data.BusinessLocationMapItem
import com.welbeto.ui.data.viewmodel.FullOfferDetails
import com.welbeto.ui.data.viewmodel.LocationListItem
import com.welbeto.ui.data.viewmodel.OfferListItem
import com.welbeto.ui.databinding.LmgFragmentOfferDetailsBusinessBinding
import com.welbeto.ui.list.DelegateListAdapter
import com.welbeto.ui.list.FirstVisibleItemListener
import com.welbeto.ui.location.picker.ItemSpacingDecoration
import com.welbeto.ui.location.selector.LocationSelectorActivity
import com.welbeto.ui.locationdetails.LocationDetailsActivity
import com.welbeto.ui.redemption.RedemptionSharedViewModel
import com.welbeto.ui.util.BusinessDetailsMode
import com.welbeto.ui.util.LocationPermissions
import com.welbeto.ui.util.createBrowserIntent
import com.welbeto.ui.util.createDialIntent
import com.welbeto.ui.util.getOfferDetailsLayout
import com.welbeto.ui.util.moveCameraTo

class OfferDetailsBusinessFragment : Fragment(), HasLMGClientViewModelFactory, OnMapReadyCallback {
    companion object {
        /**
         * Key under which the MapView's own saved state is nested inside the fragment's bundle,
         * written in onSaveInstanceState and handed back to MapView.onCreate in onViewCreated.
         */
        private const val MAP_VIEW_BUNDLE_KEY = "MapViewBundleKey"
        /**
         * Request code passed with the location selector intent and matched in onActivityResult.
         */
        private const val REQUEST_LOCATION_SELECTOR = 701
    }

    override var viewModelFactory: LMGClientViewModelFactory = LMGClientViewModelFactoryImpl
    private val analyticsDispatcher: CommonAnalyticsDispatcher = AnalyticsDispatcherFactory.common()
    /**
     * The factory's client is read once, when the fragment is constructed, so assigning a
     * different viewModelFactory later does not change the client this adapter holds.
     */
    val adapter = OfferDetailsAdapter(viewModelFactory.client)
    /**
     * Null until onMapReady runs and null again after onDestroyView.
     */
    internal val map: GoogleMap?
        get() = googleMap

    /**
     * Shared with the hosting activity's scope and set in onAttach; every use goes through ?. so
     * calls made before attach do nothing.
     */
    var viewModel: OfferDetailsViewModel? = null
    private var redemptionViewModel: RedemptionSharedViewModel? = null
    /**
     * Created by the first updateMap that has both a map and locations, reused and cleared on
     * later calls, and cleared and dropped in onDestroyView.
     */
    private var clusterManager: PinMarkerRegistry<BusinessLocationMapItem>? = null
    private var googleMap: GoogleMap? = null

    /**
     * Reports impressions of the other-offers list; it exists only between the end of
     * onViewCreated and onDestroyView and is registered only while the fragment is resumed.
     */
    private var scrollTracker: ImpressionTracker? = null
    private val offerDelegate = MultiLineListItemDelegate<OfferListItem, OfferListItem>(
      OfferListItem::class.java
    )
    /**
     * Single-delegate adapter for the other-offers list; the delegate's click handler is assigned
     * in onViewCreated, once the view exists.
     */
    private val offerListAdapter: DelegateListAdapter<OfferListItem> = AdapterDelegatesManager<List<OfferListItem>>().run {
        addDelegate(offerDelegate)
        DelegateListAdapter(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Until this runs, the prompt calls made from the carousel's scroll listener are skipped
        // by ?.
        redemptionViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory)
          .get(RedemptionSharedViewModel::class.java)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful return from the location selector is handled; a cancelled selector
        // leaves the current selection as it was.
        if (requestCode == REQUEST_LOCATION_SELECTOR &&
          resultCode == Activity.RESULT_OK) {
            data?.getStringExtra(LocationSelectorActivity.EXTRA_LOCATION_ID)?.also { locationId ->
                viewModel?.selectLocation(locationId)

                // The view model is always told about the choice, but the carousel is only
                // scrolled once the map is ready and updateMap has filled the adapter, since
                // before that selectLocation would find no matching card.
                if (googleMap != null && adapter.itemCount != 0) {
                    selectLocation(locationId)
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Observers are tied to the fragment's own lifecycle, not the view's, so they can fire
        // while no view or map exists; a DetailsLoaded that arrives before onMapReady makes
        // updateMap return early because googleMap is still null.
        viewModel = ViewModelProviders.of(requireActivity(), viewModelFactory)
          .get(OfferDetailsViewModel::class.java)
        viewModel?.state?.observe(
          this,
          Observer { state ->
              if (state == OfferDetailsViewModel.LoadState.DetailsLoaded) {
                  updateMap()
              }
          }
        )
        // Each new view state replaces the other-offers list with its locationOffers; a null state
        // clears the list.
        viewModel?.viewState?.observe(
          this,
          Observer(::onOffersChanged)
        )
    }

    /**
     * Forwards the outer container's scroll to the impression tracker as old minus new offsets, so
     * scrolling down from scrollY 100 to 130 reports dy = -30. The other-offers list has nested
     * scrolling turned off, so its movement on screen comes from this container.
     */
    fun onContainerScroll(v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        v ?: return
        scrollTracker?.onScrolled(
          recyclerView=requireView().findViewById<RecyclerView>(R.id.lmg_offer_details_other_offers), dx=oldScrollX - scrollX, dy=oldScrollY - scrollY
        )
    }

    override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
    ): View {
        val binding = LmgFragmentOfferDetailsBusinessBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        binding.limitedBusinessDetails = context?.getOfferDetailsLayout() == BusinessDetailsMode.LimitedBusinessDetails

        return binding.root
    }

    override fun onDestroyView() {
        // Map references are dropped before MapView.onDestroy so later results and selections,
        // which check googleMap and clusterManager, no longer reach the destroyed map.
        googleMap = null
        clusterManager?.clear()
        clusterManager = null
        // Runs before super.onDestroyView, while view is still set, so the MapView can still be
        // found.
        view?.findViewById<MapView>(R.id.lmg_offer_details_map)?.onDestroy()

        scrollTracker = null

        super.onDestroyView()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        requireView().findViewById<MapView>(R.id.lmg_offer_details_map).onLowMemory()
    }

    override fun onMapReady(map: GoogleMap) {
        googleMap = map

        // Gestures are off, so the map only moves through the carousel, marker taps and the camera
        // calls in this class.
        map.uiSettings.setAllGesturesEnabled(false)
        map.setMapStyle(MapStyleOptions.loadRawResourceStyle(requireContext(),
          R.raw.lmg_map_no_poi_style
        ))

        // Second path into updateMap; when details are already loaded, this is the call that draws
        // the pins.
        updateMap()

        // The my-location dot is shown only with location permission, and its button stays hidden.
        if (LocationPermissions.hasLocationPermission(requireContext())) {
            map.isMyLocationEnabled = true
            map.uiSettings.isMyLocationButtonEnabled = false
        }
    }

    override fun onPause() {
        super.onPause()
        // The MapView is paused and the tracker unregistered together, mirrored in onResume.
        view?.findViewById<MapView>(R.id.lmg_offer_details_map)?.onPause()

        scrollTracker?.unregister()
    }

    override fun onResume() {
        super.onResume()
        view?.findViewById<MapView>(R.id.lmg_offer_details_map)?.onResume()

        scrollTracker?.register()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Reuses a nested bundle if one is already present; otherwise a new one is attached first,
        // and because the Bundle holds it by reference, what the MapView writes into it afterwards
        // is saved.
        var mapViewBundle = outState.getBundle(MAP_VIEW_BUNDLE_KEY)
        if (mapViewBundle == null) {
            mapViewBundle = Bundle()
            outState.putBundle(
              MAP_VIEW_BUNDLE_KEY,
              mapViewBundle
            )
        }
        view?.findViewById<MapView>(R.id.lmg_offer_details_map)?.onSaveInstanceState(mapViewBundle)
    }

    override fun onStart() {
        super.onStart()
        view?.findViewById<MapView>(R.id.lmg_offer_details_map)?.onStart()
    }

    override fun onStop() {
        super.onStop()
        view?.findViewById<MapView>(R.id.lmg_offer_details_map)?.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null on first creation, in which case the MapView starts without saved state.
        val mapViewBundle = savedInstanceState?.getBundle(MAP_VIEW_BUNDLE_KEY)
        requireView().findViewById<MapView>(R.id.lmg_offer_details_map).onCreate(mapViewBundle)
        // The map arrives later through onMapReady, so nothing here may assume googleMap is set.
        requireView().findViewById<MapView>(R.id.lmg_offer_details_map).getMapAsync(this)

        requireView().findViewById<RecyclerView>(R.id.lmg_offer_details_locations_recycler).apply {
            layoutManager = LinearLayoutManager(this@OfferDetailsBusinessFragment.context,
              RecyclerView.HORIZONTAL,
              false
            )
            // Qualified with the fragment because inside apply a bare adapter would mean the
            // RecyclerView's own property.
            adapter = this@OfferDetailsBusinessFragment.adapter
            // Snapping settles the carousel on one card, whose position the listener below
            // reports.
            LinearSnapHelper().also { it.attachToRecyclerView(this) }
            addItemDecoration(ItemSpacingDecoration(requireContext()))
            // Keep the selected location and the map in sync with the card scrolled into view
            addOnScrollListener(FirstVisibleItemListener {
                // An index outside the current items yields null and is ignored, as is any item
                // that is not a LocationListItem.
                val item = this@OfferDetailsBusinessFragment.adapter.items.getOrNull(it)
                if (item is LocationListItem) {
                    viewModel?.selectLocation(item.id)
                    clusterManager?.selectItem(
                      BusinessLocationMapItem(
                        location = item.location,
                        business = viewModel?.viewState?.value?.business
                      )
                    )
                    clusterManager?.map?.moveCameraTo(
                      latLng = item.latLng,
                      animate = true
                    )
                    // Analytics are sent only when the view state has a business.
                    viewModel?.viewState?.value?.business?.also { business ->
                        analyticsDispatcher.onBusinessShown(
                          businessId = business.id,
                          locationId = item.location.id
                        )
                    }
                }
            })
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

                    // With a single laid-out card nothing is toggled; otherwise the redemption
                    // prompt is hidden while the carousel is dragged or settling and shown again
                    // when it goes idle.
                    if (recyclerView.childCount > 1) {
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            redemptionViewModel?.showPrompt()
                        } else {
                            redemptionViewModel?.hidePrompt()
                        }
                    }
                }
            })
        }
        // Read once, when the view is created, so a later view state does not update this text. A
        // count of 1 uses the singular string; any other count, such as 0 or 3, is formatted into
        // the plural string.
        viewModel?.viewState?.value?.also { offer ->
            requireView().findViewById<TextView>(R.id.lmg_offer_locations_count).apply {
                text = offer.otherLocationCount.let { locationCount ->
                    if (locationCount == 1) {
                        getString(R.string.lmg_label_one_more_location)
                    } else {
                        getString(R.string.lmg_label_more_locations_count, locationCount)
                    }
                }
            }
        }

        view.findViewById<RecyclerView>(R.id.lmg_offer_details_other_offers).apply {
            // Nested scrolling is off so the list scrolls with the outer container instead of on
            // its own.
            layoutManager = LinearLayoutManager(activity)
            isNestedScrollingEnabled = false
            adapter = offerListAdapter
        }
        // Tapping another offer stops the current activity's client location listener, opens that
        // offer unfiltered by location while passing the current location, and then finishes this
        // activity, so the new screen replaces the current one rather than stacking on it.
        offerDelegate.itemClickListener = { _, item, _ ->
            val offerActivity = activity as? OfferDetailsActivity
            offerActivity?.removeClientLocationListener()

            val options = OfferDetailsActivity.Options(
              filterByLocation = false
            )
            val intentDetails = OfferDetailsActivity.createIntent(
              requireActivity(),
              item.offer.id,
              viewModel?.viewState?.value?.location,
              options
            )
            NavigationHelper.startActivity(
              viewModelFactory.client,
              requireActivity(),
              intentDetails,
              hashMapOf<String, Any>().apply {
                  // Extras handed to NavigationHelper; location is added only when the view state
                  // has one.
                  put("offer", item.offer)
                  viewModel?.viewState?.value?.location?.also { location ->
                      put("location", location)
                  }
              })
            activity?.finish()
        }

        requireView().findViewById<DrawableTintButton>(R.id.lmg_business_phone).setOnClickListener(::onPhoneClicked)
        requireView().findViewById<DrawableTintButton>(R.id.lmg_business_website).setOnClickListener(::onWebsiteClicked)
        requireView().findViewById<View>(R.id.lmg_offer_details_business_header).setOnClickListener(::onBusinessHeaderClicked)
        requireView().findViewById<TextView>(R.id.lmg_offer_see_all_locations).setOnClickListener(::onSeeAllLocationsClicked)

        // Created last so the other-offers RecyclerView exists, and registered in onResume, which
        // follows this.
        scrollTracker = ImpressionTracker(requireView().findViewById(R.id.lmg_offer_details_other_offers))
    }

    /**
     * Clearing the shown ids lets offers already reported be reported again.
     */
    fun refresh() {
        scrollTracker?.clearShownIds()
    }

    private fun onOffersChanged(state: OfferDetailsViewModel.DataViewModel?) {
        offerListAdapter.submitList(state?.locationOffers)
    }

    private fun onWebsiteClicked(@Suppress("UNUSED_PARAMETER") v: View) {
        openWebsite()
    }

    /**
     * Does nothing when the offer has no website; the browser still opens when no business is
     * known, only the analytics event is skipped.
     */
    private fun openWebsite() {
        viewModel?.viewState?.value?.also { viewModel ->
            viewModel.offer.website?.also { url ->
                viewModel.business?.also { business ->
                    analyticsDispatcher.onBusinessWebsiteClicked(
                      businessId = business.id,
                      locationId = viewModel.location?.id
                    )
                }
                val intent = createBrowserIntent(context = requireActivity(), url = url)
                NavigationHelper.startActivity(
                  viewModelFactory.client,
                  requireActivity(),
                  intent,
                  hashMapOf<String, Any>().apply {
                      put("url", url)
                  }
                )
            }
        }
    }

    private fun onBusinessHeaderClicked(@Suppress("UNUSED_PARAMETER") v: View) {
        openBusinessDetails()
    }

    private fun openBusinessDetails() {
        // Both business and location come from FullOfferDetails; for any other offer type, or when
        // either is null, the tap does nothing.
        val offerDetails = viewModel?.viewState?.value?.offer
        val business = (offerDetails as? FullOfferDetails)?.offer?.business
        val location = (viewModel?.viewState?.value?.offer as? FullOfferDetails)?.viewingLocation

        if (business != null && location != null) {
            val intent = LocationDetailsActivity.createIntent(requireContext(), business, location)
            NavigationHelper.startActivity(
              viewModelFactory.client,
              requireContext(),
              intent,
              hashMapOf<String, Any>().apply {
                  put("business", business)
                  put("location", location)
              }
            )
        }
    }

    private fun onPhoneClicked(@Suppress("UNUSED_PARAMETER") v: View) {
        dialPhone()
    }

    private fun dialPhone() {
        // Does nothing without a phone number; analytics are sent only when a business is known.
        viewModel?.viewState?.value?.offer?.phone?.also { phone ->
            viewModel?.viewState?.value?.also { viewModel ->
                viewModel.business?.also { business ->
                    analyticsDispatcher.onBusinessCallClicked(
                      businessId = business.id,
                      locationId = viewModel.location?.id
                    )
                }
            }
            // Unlike the other actions, the dial intent is started directly rather than through
            // NavigationHelper.
            startActivity(createDialIntent(phone = phone))
        }
    }

    private fun onSeeAllLocationsClicked(@Suppress("UNUSED_PARAMETER") v: View) {
        openLocationSelector()
    }

    private fun openLocationSelector() {
        viewModel?.viewState?.value?.offer?.also { offerDetails ->
            val locations = offerDetails.locations.map { it.location }.toTypedArray()
            val intent = LocationSelectorActivity.createIntent(
              context = requireContext(),
              locations = locations
            )

            NavigationHelper.startActivityForResult(
              viewModelFactory.client,
              requireContext(),
              intent,
              hashMapOf<String, Any>().apply {
                  put("locations", locations)
              },
              REQUEST_LOCATION_SELECTOR,
              fragment = this
            )

            // Slides the selector in from the bottom while the current screen holds still.
            activity?.overridePendingTransition(R.anim.lmg_slide_in_bottom, R.anim.lmg_hold)
        }
    }

    /**
     * Needs FullOfferDetails, a ready map and a non-empty location list, and returns silently
     * otherwise. It refills the pins, replaces the carousel items and selects viewingLocationId,
     * falling back to the first location; with three locations and no viewing id, the first
     * location's card is scrolled to and its pin selected.
     */
    private fun updateMap() {
        viewModel?.viewState?.value?.offer?.also { offer ->
            if (offer is FullOfferDetails) {
                googleMap?.also { map ->
                    viewModel?.viewState?.value?.offer?.locations?.takeIf { it.isNotEmpty() }?.also { locations ->
                        val locationItems = locations.map { location ->
                            BusinessLocationMapItem(
                              location = location.location,
                              business = offer.offer.business
                            )
                        }
                        // Reusing and clearing the existing registry means the marker click
                        // listener and filter are installed only once, on first creation.
                        clusterManager?.also {
                            it.clear()
                        } ?: PinMarkerRegistry<BusinessLocationMapItem>(
                          map = map,
                          renderer = GlidePinMarkerRenderer(
                            context = requireContext(),
                            requestManager = Glide.with(this),
                            false
                          )
                        ).also { registry ->
                            clusterManager = registry
                            map.setOnMarkerClickListener(registry)
                            // Scroll to the tapped location's card; the click is consumed only if it is listed
                            registry.markerClickFilter = { businessItem, _ ->
                                val foundIndex = adapter.items.indexOfFirst {
                                    // Carousel items are matched to the tapped pin by location id.
                                    it.id == businessItem.location.id
                                }

                                if (foundIndex != -1) {
                                    view?.findViewById<RecyclerView>(R.id.lmg_offer_details_locations_recycler)?.smoothScrollToPosition(foundIndex)
                                    true
                                } else {
                                    false
                                }
                            }
                        }
                        // Pins are added after the registry is created or cleared, so each call
                        // shows only the current locations.
                        clusterManager?.addItems(locationItems)

                        // The carousel gets the full location list and is redrawn, before
                        // selection, so selectLocation can find the items by id.
                        this@OfferDetailsBusinessFragment.adapter.items = locations
                        this@OfferDetailsBusinessFragment.adapter.notifyDataSetChanged()

                        (viewModel?.viewingLocationId ?: locations.first().id).also { locationId ->
                            selectLocation(locationId)
                            (adapter.items.firstOrNull { it.id == locationId } as? LocationListItem)?.also { locationItem ->
                                clusterManager?.selectItem(
                                  BusinessLocationMapItem(
                                    location = locationItem.location,
                                    business = offer.offer.business
                                  )
                                )
                                // The first placement jumps without animation, while card scrolls
                                // move the camera with animation.
                                clusterManager?.map?.moveCameraTo(latLng = locationItem.latLng, animate = false)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun selectLocation(locationId: String) {
        // indexOfFirst gives -1 for an unknown id, and getOrNull(-1) is null, so both checks fail
        // together.
        val itemIndex = adapter.items.indexOfFirst { it.id == locationId }

        val item = adapter.items.getOrNull(itemIndex)
        if (itemIndex != -1 && item is LocationListItem) {
            // Posting defers the scroll until after pending layout, such as the redraw just
            // requested in updateMap; the view is looked up again inside, so a view destroyed in
            // between turns the scroll into a no-op.
            view?.findViewById<RecyclerView>(R.id.lmg_offer_details_locations_recycler)?.post {
                view?.findViewById<RecyclerView>(R.id.lmg_offer_details_locations_recycler)?.run {
                    layoutManager?.scrollToPosition(itemIndex)
                }
            }
        } else {
            // An id with no matching card is only logged; the carousel and map stay where they
            // are.
            Log.d("BusinessLocations", "Unable to select the location with the id: $locationId")
        }
    }
}
