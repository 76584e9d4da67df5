/*
 * Drives an offer details screen: it loads one offer, picks which of its locations to show, lists
 * other offers at that location, and handles bookmarking and sharing. initialize must run first,
 * since it stores the offer id that every details request needs. load or reloadDetails then
 * chooses one of three request paths, depending on whether a geo center or a filter location is
 * set. Each path ends in applyOfferResult, which publishes details and load state, rebuilds
 * currentData and then starts loadLocationOffers. Every assignment to currentData is also posted
 * to viewState through CurrentDataProperty.
 */
package com.welbeto.ui.offerdetails

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welbeto.Cancellable
import com.welbeto.Client
import com.welbeto.Completable
import com.welbeto.common.UI
import com.welbeto.common.exceptions.SdkException
import com.welbeto.common.model.LatLng
import com.welbeto.domain.data.Business
import com.welbeto.domain.data.Location
import com.welbeto.domain.data.Offer
import com.welbeto.domain.data.toLatLng
import com.welbeto.domain.data.params.DetailsRequestParams
import com.welbeto.domain.data.params.OffersByLocationListRequestParams
import com.welbeto.domain.event.OfferBookmarkEvent
import com.welbeto.domain.event.OfferShareEvent
import com.welbeto.ui.R
import com.welbeto.ui.common.BaseViewModel
import com.welbeto.ui.data.viewmodel.FullOfferDetails
import com.welbeto.ui.data.viewmodel.InitialOfferDetails
import com.welbeto.ui.data.viewmodel.OfferDetails
import com.welbeto.ui.data.viewmodel.OfferListItem
import com.welbeto.ui.data.viewmodel.toOfferDetails
import com.welbeto.ui.databinding.AttrBindingDrawable
import com.welbeto.ui.util.LocationUtils
import com.welbeto.ui.util.isInArea
import com.welbeto.ui.util.isRetryableException
import com.welbeto.ui.util.squareAreaAround
import kotlin.math.min
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class OfferDetailsViewModel(private val client: Client) : BaseViewModel(client) {

    /**
     * The load state is LoadingDetails when no offer has loaded yet and Refresh when one already
     * has. reloadDetails only works in DetailsLoaded or DetailsLoadError, and toggleBookmark only
     * works in DetailsLoaded.
     */
    enum class LoadState {
        LoadingDetails,
        DetailsLoaded,
        DetailsLoadError,
        Refresh
    }

    /**
     * Combined screen state. couldChangeState is true after a load or a location change and false
     * after a bookmark update.
     */
    data class DataViewModel(
            val offer: OfferDetails,
            val business: Business?,
            val location: Location?,
            val locationOffers: List<OfferListItem>?,
            val isBookmarked: Boolean,
            val couldChangeState: Boolean,
            val error: ErrorViewModel? = null,
            val errorBookmarking: Throwable? = null
    ) {
        val bookmarkIcon: AttrBindingDrawable
            get() = if (isBookmarked) {
                AttrBindingDrawable(R.attr.lmgIconBookmarkRegularActive)
            } else {
                AttrBindingDrawable(R.attr.lmgIconBookmarkRegular)
            }

        /**
         * Counts the offer's locations other than the shown one, but never less than 1. For
         * example, 4 locations give 3, while 1 location or 0 locations give 1.
         */
        val otherLocationCount: Int
            get() = if (offer.locations.size >= 2) {
                offer.locations.size - 1
            } else {
                1
            }
    }

    /**
     * isRecoverable comes from isRetryableException on the failure that caused the error.
     */
    data class ErrorViewModel(val isRecoverable: Boolean, @StringRes val message: Int)

    private var offerId: String? = null
    private var offer: Offer? = null
    /**
     * Holds the location being shown. applyOfferResult overwrites it with the location it actually
     * picked, or with null if the offer has none.
     */
    var viewingLocationId: String? = null
        private set

    private var detailsRequest: Cancellable? = null
    private var locationRequest: Cancellable? = null
    private var locationOffersRequest: Cancellable? = null
    /**
     * A location to narrow the details request to. When set, it triggers the lookup in
     * LocationDetailsCallback, which sets geoCenter on success and clears this field if the offer
     * has no such location.
     */
    private var filterLocationId: String? = null
    var geoCenter: LatLng? = null
        private set

    /**
     * Caps how many locations are kept from the retry that drops the context area. For example, 5
     * locations are cut to the first 3.
     */
    private val maxLocations = 3

    private val mutableDetails = MutableLiveData<OfferDetails?>()
    private val mutableState = MutableLiveData<DataViewModel?>()
    /**
     * A delegated property: each assignment posts the new value, null included, to mutableState.
     */
    private var currentData by CurrentDataProperty(null, this)
    private val mutableLoadState = MutableLiveData<LoadState>()
    private val loadState: LiveData<LoadState> = mutableLoadState
    val details: LiveData<OfferDetails?> = mutableDetails
    val state get() = loadState
    val viewState: LiveData<DataViewModel?> = mutableState
    /**
     * Maps each location id to whether its next offers-by-location request should force a reload.
     * After a details result, each location takes that result's refresh flag once; later requests
     * for it use false, and unknown ids use true.
     */
    private val refreshFlags = mutableMapOf<String, Boolean>()

    /**
     * Setup is seeded only while details hold no value, so calling this again keeps the state
     * already loaded. The filter location is still applied on every call, together with the
     * current geoCenter.
     */
    fun initialize(
            id: String,
            initialOfferDetails: InitialOfferDetails,
            locationId: String?,
            filterByLocation: Boolean
    ) {
        if (mutableDetails.value == null) {
            offerId = id
            viewingLocationId = locationId
            mutableDetails.postValue(initialOfferDetails)
            currentData = DataViewModel(initialOfferDetails, null, null, null, false, true, null, null)
        }

        if (locationId != null && filterByLocation) {
            setFilterLocation(locationId, geoCenter)
        }
    }

    /**
     * viewingLocationId is stored even before the offer loads, so the next load uses it. The state
     * is rebuilt only once full details exist. The location is null if the id is not among the
     * offer's locations.
     */
    fun selectLocation(locationId: String) {
        viewingLocationId = locationId
        val currentOffer = offer ?: return
        val location = currentOffer.locations?.firstOrNull { it.id == locationId }
        val current = currentData
        if (current != null && current.offer is FullOfferDetails) {
            currentData =
                    current.copy(offer = FullOfferDetails(currentOffer, location), location = location, couldChangeState = true)
            mutableDetails.postValue(currentData?.offer)
            loadLocationOffers(locationId)
        }
    }

    private fun setFilterLocation(
            locationId: String,
            locationCenter: LatLng?
    ) {
        filterLocationId = locationId
        geoCenter = locationCenter
    }

    /**
     * Returns false while loading or refreshing, and also before any load has set a state.
     */
    fun reloadDetails(): Boolean {
        return when (mutableLoadState.value) {
            LoadState.DetailsLoaded, LoadState.DetailsLoadError -> {
                loadDetails(viewingLocationId, true)
                true
            }
            else -> false
        }
    }

    fun load(refresh: Boolean) {
        loadDetails(viewingLocationId, refresh)
    }

    /**
     * Without an offer id, nothing happens. A geo center takes priority over a filter location. On
     * the first filtered load geoCenter is still null, so requestDetailsForLocation runs, and its
     * callback later sets the center.
     */
    private fun loadDetails(locationId: String?, refresh: Boolean) {
        offerId ?: return

        clearError()
        if (offer == null) {
            mutableLoadState.postValue(LoadState.LoadingDetails)
        } else {
            mutableLoadState.postValue(LoadState.Refresh)
        }

        when {
            geoCenter != null -> requestDetailsNearby(refresh, locationId)
            filterLocationId != null -> requestDetailsForLocation(refresh, locationId)
            else -> requestDetailsWithoutGeo(refresh, locationId)
        }
    }

    /**
     * Uses the content filter's context area, which may be null. offerId must have been set by
     * initialize, or the !! throws.
     */
    private fun requestDetailsWithoutGeo(refresh: Boolean, viewingLocationId: String?) {
        val params = DetailsRequestParams.Builder(offerId!!)
                .forceReload(refresh)
                .contextArea(
                        client.contentFilter?.contextGeoArea?.toList()
                )
                .build()

        detailsRequest = client.offerDetails(params, object : Completable<Offer> {
            override fun onResult(result: Offer) {
                applyOfferResult(result, viewingLocationId, refresh, false)
            }

            override fun onError(e: Throwable) {
                postLoadError(e)
            }
        })
    }

    /**
     * Falls back to the context-area request in three cases: there is no center, the center
     * already lies inside the context area, or no filter location is set. Otherwise it asks for
     * details within a square area of 1000.0 built around the center.
     */
    private fun requestDetailsNearby(refresh: Boolean, viewingLocationId: String?) {
        val center = geoCenter

        if (center == null) {
            requestDetailsWithoutGeo(refresh, viewingLocationId)
            return
        }

        val contextGeoArea = client.contentFilter?.contextGeoArea?.toList()

        if (contextGeoArea != null && center.isInArea(contextGeoArea)) {
            requestDetailsWithoutGeo(refresh, viewingLocationId)
            return
        }

        if (filterLocationId == null) {
            requestDetailsWithoutGeo(refresh, viewingLocationId)
            return
        }

        val params = DetailsRequestParams.Builder(offerId!!)
                .contextArea(center.squareAreaAround(1000.0))
                .forceReload(refresh)
                .build()

        detailsRequest = client.offerDetails(params, object : Completable<Offer> {
            override fun onResult(result: Offer) {
                applyOfferResult(result, viewingLocationId, refresh, false)
            }

            override fun onError(e: Throwable) {
                postLoadError(e)
            }
        })
    }

    /**
     * Requests without any context area, so that all of the offer's locations come back.
     * LocationDetailsCallback can then look for the filter location among them.
     */
    private fun requestDetailsForLocation(refresh: Boolean, viewingLocationId: String?) {
        val params = DetailsRequestParams.Builder(offerId!!)
                .forceReload(refresh)
                .build()

        detailsRequest = client.offerDetails(params,
                LocationDetailsCallback(
                    filterLocationId!!,
                    this,
                    refresh,
                    viewingLocationId
                )
        )
    }

    /**
     * Retry used when the first result had no locations. It passes true so that applyOfferResult
     * will not retry again and will trim the locations to maxLocations.
     */
    private fun requestOfferDetails(refresh: Boolean, viewingLocationId: String?) {
        val params = DetailsRequestParams.Builder(offerId!!)
                .forceReload(refresh)
                .build()
        detailsRequest = client.offerDetails(params,
                object : Completable<Offer> {
                    override fun onResult(result: Offer) {
                        applyOfferResult(result, viewingLocationId, refresh, true)
                    }

                    override fun onError(e: Throwable) {
                        postLoadError(e)
                    }
                }
        )
    }

    private fun applyOfferResult(
            result: Offer,
            viewingLocationId: String?,
            refresh: Boolean,
            reloadingLocationsWithoutContext: Boolean
    ) {
        // No locations in the context area: reload once without a context area
        if (result.locations.isNullOrEmpty() && !reloadingLocationsWithoutContext) {
            // Example: the first result has no locations, so this request runs. If the retry also
            // has none, the code below continues with a null location and no location offers are
            // loaded.
            requestOfferDetails(refresh, viewingLocationId)
            return
        }

        if (reloadingLocationsWithoutContext) {
            result.locations?.let {
                // Replaces the result's locations array with at most maxLocations entries, keeping
                // the original order.
                result.locations = it.toList().subList(0, min(it.size, maxLocations)).toTypedArray()
            }
        }

        offer = result
        // Prefers the location being viewed. If it is missing from the result, the first location
        // is used instead.
        val location = if (viewingLocationId != null) {
            result.locations?.firstOrNull { it.id == viewingLocationId } ?: result.locations?.firstOrNull()
        } else {
            result.locations?.firstOrNull()
        }
        mutableDetails.postValue(result.toOfferDetails(location))
        mutableLoadState.postValue(LoadState.DetailsLoaded)
        this.viewingLocationId = location?.id
        currentData =
                DataViewModel(
                        result.toOfferDetails(location),
                        result.business,
                        location,
                        null,
                        result.isBookmarked,
                        true,
                        null,
                        null
                )

        // Flags from an earlier result are dropped, so only this result's locations carry a
        // refresh flag.
        refreshFlags.clear()
        result.locations?.forEach { refreshFlags[it.id] = refresh }
        location?.let { loadLocationOffers(it.id) }
    }

    /**
     * Cancels the previous request, so a fast location switch cannot show offers from an older
     * location. The result excludes the offer on screen. Each listed offer has its locations
     * replaced with just the current location, and is shown with the current offer's business.
     */
    private fun loadLocationOffers(locationId: String) {
        // Reading the flag and then storing false means only the first request per location after
        // a details load can force a reload.
        val refresh = refreshFlags[locationId] ?: true
        refreshFlags[locationId] = false
        val requestParams =
                OffersByLocationListRequestParams.Builder(locationId)
                        .forceReload(refresh)
                        .contextArea(client.contentFilter?.contextGeoArea?.toList())
                        .build()

        locationOffersRequest?.cancel()
        locationOffersRequest = client.offersByLocation(requestParams, object : Completable<List<Offer>> {
            override fun onResult(result: List<Offer>) {
                currentData =
                        currentData?.copy(
                                locationOffers = result.filter { it.id != currentData!!.offer.id }
                                        .map { offer ->
                                            offer.locations = currentData?.location?.let { arrayOf(it) }
                                            OfferListItem(
                                                    offer,
                                                    this@OfferDetailsViewModel.offer?.business,
                                                    false
                                            )
                                        }
                        )
                mutableState.postValue(currentData)
            }

            override fun onError(e: Throwable) {
                // A failure yields an empty list rather than null, which marks the lookup as
                // finished.
                currentData =
                        currentData?.copy(locationOffers = emptyList())
                mutableState.postValue(currentData)
            }
        })
    }
    
    /**
     * If currentData is null, the copy is null too, and null is posted.
     */
    private fun postRecoverableError(@StringRes message: Int, isRecoverable: Boolean) {
        currentData = currentData?.copy(error = ErrorViewModel(isRecoverable, message))
        mutableState.postValue(currentData)
    }

    /**
     * The load state changes to DetailsLoadError, which makes reloadDetails usable again. The
     * retryable check decides whether the error counts as recoverable.
     */
    private fun postLoadError(e: Throwable) {
        mutableLoadState.postValue(LoadState.DetailsLoadError)
        postRecoverableError(R.string.lmg_offer_error_loading, e.isRetryableException())
    }
    
    /**
     * Updates the flag in three places: inside the nested offer of FullOfferDetails, in the
     * DataViewModel, and in the offer field. Because the offer field changes too, the next toggle
     * reads the new value.
     */
    private fun updateBookmarked(isBookmarked: Boolean) {
        val current = currentData
        if (current != null && current.offer is FullOfferDetails) {
            currentData = current.copy(
                    offer = current.offer.copy(
                            offer = current.offer.offer.copy(
                                    isBookmarked = isBookmarked
                            )
                    ),
                    isBookmarked = isBookmarked,
                    couldChangeState = false)
            mutableState.postValue(currentData)
        }

        offer = offer?.copy(isBookmarked = isBookmarked)
    }

    private fun postBookmarkingError(error: Throwable) {
        currentData = currentData?.copy(errorBookmarking = error)
        mutableState.postValue(currentData)
    }

    fun clearBookmarkingError() {
        currentData = currentData?.copy(errorBookmarking = null)
        mutableState.postValue(currentData)
    }

    private fun clearError() {
        currentData = currentData?.copy(error = null)
        mutableState.postValue(currentData)
    }

    /**
     * Works optimistically. For example, if isBookmarked is false, the screen shows the offer as
     * bookmarked right away and the request is sent with true. If the request fails, the flag goes
     * back to false and the error is posted. It returns silently without an offer or business id,
     * and posts SdkException if the offer has no locations.
     */
    fun toggleBookmark() {
        if (mutableLoadState.value != LoadState.DetailsLoaded) return

        val offerId: String = offer?.id ?: return
        val businessId: String = offer?.business?.id ?: return
        val loaded = offer
        if (loaded == null) {
            postBookmarkingError(SdkException())
            return
        }
        if (loaded.locations.isNullOrEmpty()) {
            postBookmarkingError(SdkException())
            return
        }

        val shouldBookmark = loaded.isBookmarked.not()
        updateBookmarked(shouldBookmark)

        if (shouldBookmark) {
            // The bookmark event is posted only when adding a bookmark, not when removing one.
            client.eventBus()
                    .post(OfferBookmarkEvent(
                            offer = offer!!,
                            business = loaded.business!!,
                            locations = loaded.locations
                    ))
        }

        client.bookmark(
                offerId,
                businessId,
                shouldBookmark,
                LocationUtils.getLocationIds(loaded.locations)!!,
                object : Completable<Boolean> {
                    override fun onResult(result: Boolean) {
                        // State was already updated optimistically
                    }

                    override fun onError(e: Throwable) {
                        updateBookmarked(shouldBookmark.not())
                        postBookmarkingError(e)
                    }
                }
        )
    }

    /**
     * Toggles only when the offer is not already bookmarked. All of toggleBookmark's preconditions
     * still apply, so nothing happens before details load.
     */
    fun ensureBookmarked() {
        if (offer?.isBookmarked == true) return
        toggleBookmark()
    }

    /**
     * Cancels every pending request this view model holds. The view model calls it itself when
     * cleared.
     */
    override fun cancel() {
        detailsRequest?.cancel()
        locationRequest?.cancel()
        locationOffersRequest?.cancel()
    }
    
    /**
     * Posts the share event only when the offer, its business and at least one location are
     * present.
     */
    fun shareOffer() {
        offer ?: return
        val business = offer!!.business ?: return
        val locations = offer!!.locations
        if (locations.isNullOrEmpty()) return
        
        client.eventBus().post(
                OfferShareEvent(offer = offer!!, business = business, locations = locations)
        )
    }

    override fun onCleared() {
        cancel()
        super.onCleared()
    }

    // Resolves the filter location's center and reloads details around it,
    // or drops the filter when the offer has no such location
    class LocationDetailsCallback(
            private val filterLocation: String,
            private val model: OfferDetailsViewModel,
            private val refresh: Boolean,
            private val viewingLocationId: String?
    ) : Completable<Offer> {

        /**
         * The follow-up runs in the UI context because it writes view model fields and starts new
         * requests. After geoCenter is set, later loads go straight to requestDetailsNearby. After
         * the filter is cleared, later loads use only the context area.
         */
        override fun onResult(result: Offer) {
            val filtered = result.locations?.firstOrNull { it.id == filterLocation }

            if (filtered != null) {
                GlobalScope.launch(UI) {
                    model.geoCenter = filtered.address.center.toLatLng()
                    // filterLocationId is still set at this point, so this makes the area request
                    // unless the center lies inside the context area.
                    model.requestDetailsNearby(refresh, viewingLocationId)
                }
            } else {
                GlobalScope.launch(UI) {
                    model.filterLocationId = null
                    model.requestDetailsWithoutGeo(refresh, viewingLocationId)
                }
            }
        }

        override fun onError(e: Throwable) {
            model.postLoadError(e)
        }
    }

    /**
     * afterChange runs on every assignment, even when the new value equals the old one, so each
     * one results in a post.
     */
    class CurrentDataProperty(initialValue: DataViewModel?, val viewModel: OfferDetailsViewModel) :
            ObservableProperty<DataViewModel?>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: DataViewModel?, newValue: DataViewModel?) {
            viewModel.mutableState.postValue(newValue)
        }
    }
}
