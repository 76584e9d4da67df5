/*
 * Loads an offer or a business by id and exposes its locations as list items, along with a load
 * state. The user location can be set first. Each load builds request params with a context area,
 * cancels the previous request and starts a new one. On success, a coroutine on the shared
 * dispatcher posts Loaded and then the locations, each copied with its business attached. On
 * failure only Error is posted, and the previously loaded locations stay as they were.
 */
package com.welbeto.ui.location.picker

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.welbeto.Cancellable
import com.welbeto.Client
import com.welbeto.Completable
import com.welbeto.common.model.LatLng
import com.welbeto.domain.data.Business
import com.welbeto.domain.data.Location
import com.welbeto.domain.data.Offer
import com.welbeto.domain.data.params.DetailsRequestParams
import com.welbeto.ui.common.BaseViewModel
import com.welbeto.ui.data.viewmodel.LocationListItem
import com.welbeto.ui.util.dispatcher
import com.welbeto.ui.util.isInArea
import com.welbeto.ui.util.squareAreaAround
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class LocationMapViewModel(
    val client: Client
) : BaseViewModel(client) {

    enum class LoadState {
        Loading, Loaded, Error
    }

    /**
     * Only the latest load is held here, so cancel and onCleared can stop only that request.
     */
    private var activeRequest: Cancellable? = null
    /**
     * This is read when a load builds its params, so it must be set before loadOffer or
     * loadBusiness to affect the area.
     */
    private var userLocation: LatLng? = null

    private val locations = MutableLiveData<List<Location>?>()

    private val mutableState = MutableLiveData<LoadState>()

    /**
     * A null locations list maps to a null item list rather than an empty one.
     */
    val locationListItems: LiveData<List<LocationListItem>?> =
        Transformations.map(locations) { toLocationListItems(it) }

    val state: LiveData<LoadState> = mutableState

    override fun cancel() {
        activeRequest?.cancel()
    }

    override fun onCleared() {
        super.onCleared()
        activeRequest?.cancel()
    }

    fun setUserLocation(latLng: LatLng?) {
        userLocation = latLng
    }

    // Uses the filter's area when the user is inside it, otherwise an area around the user.
    private fun withContextArea(params: DetailsRequestParams.Builder): DetailsRequestParams.Builder {
        val area = client.contentFilter?.contextGeoArea?.toList()
        val location = userLocation

        // With no user location, the filter's area is passed on as it is, even when it is null.
        location?.let {
            when {
                // If the user is inside the filter's area, that area is used. If the user is
                // outside it, or no filter area exists, a square around the user built with 1000.0
                // is used instead.
                area != null && location.isInArea(area) -> params.contextArea(area)
                else -> params.contextArea(location.squareAreaAround(1000.0))
            }
        } ?: params.contextArea(area)

        return params
    }

    fun loadOffer(offerId: String) {
        mutableState.postValue(LoadState.Loading)

        // Every load forces a reload instead of reusing cached details.
        val params = withContextArea(DetailsRequestParams.Builder(offerId).forceReload(true)).build()

        // Only one request is tracked, so the previous one is cancelled before it is
        // replaced.
        activeRequest?.cancel()
        activeRequest = client.offerDetails(params, object : Completable<Offer> {
            override fun onResult(response: Offer) {
                // The state is posted before the locations, and both are posted from the coroutine
                // rather than directly from the callback.
                GlobalScope.launch(dispatcher) {
                    mutableState.postValue(LoadState.Loaded)
                    // The offer's business is copied into each location, so every list item
                    // carries it; a null locations list posts null.
                    locations.postValue(response.locations?.map { it.copy(business = response.business) })
                }
            }

            override fun onError(throwable: Throwable) {
                mutableState.postValue(LoadState.Error)
            }
        })
    }

    fun loadBusiness(businessId: String) {
        mutableState.postValue(LoadState.Loading)

        val params = withContextArea(DetailsRequestParams.Builder(businessId).forceReload(true)).build()

        activeRequest?.cancel()
        activeRequest = client.business(params, object : Completable<Business> {
            override fun onResult(response: Business) {
                GlobalScope.launch(dispatcher) {
                    mutableState.postValue(LoadState.Loaded)
                    // Here the response itself is the business attached to each location.
                    locations.postValue(response.locations?.map { it.copy(business = response) })
                }
            }

            override fun onError(throwable: Throwable) {
                mutableState.postValue(LoadState.Error)
            }
        })
    }

    companion object {
        private fun toLocationListItems(locations: List<Location>?): List<LocationListItem>? {
            return locations?.map { LocationListItem(it) }
        }
    }
}
