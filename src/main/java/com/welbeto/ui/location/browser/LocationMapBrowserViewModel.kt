/*
 * Loads the locations inside a map viewport through a paged data provider and exposes them as map
 * items, along with a view state and the active content filter. loadLocationsInBounds sets Loading
 * and fetches the first page, ordered from the bounds center. Each data change posts the list and
 * requests the next page while one exists. Start and stop calls turn live reloading on and off,
 * and onCleared disposes the provider. Every update goes through postValue, so provider callbacks
 * may arrive on any thread.
 */
package com.welbeto.ui.location.browser

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.model.LatLngBounds
import com.welbeto.Client
import com.welbeto.common.contentfilter.ContentFilter
import com.welbeto.domain.data.Location
import com.welbeto.domain.data.params.LocationListRequestParams
import com.welbeto.provider.DataProvider
import com.welbeto.ui.common.BaseViewModel
import com.welbeto.ui.data.LocationMapItem
import com.welbeto.ui.util.boundsCorners
import com.welbeto.ui.util.mapLiveData
import com.welbeto.ui.util.toCommonLatLng

class LocationMapBrowserViewModel(
        client: Client
) : BaseViewModel(client) {

    private val dataProvider: DataProvider<Location, LocationListRequestParams> = client.locationsForBounds()
    private val locationsData = MutableLiveData<List<Location>>()
    val contentFilterData = MutableLiveData<ContentFilter>()
    /**
     * A null list from the provider maps to null rather than an empty list.
     */
    val mapItems: LiveData<List<LocationMapItem>?> = locationsData.mapLiveData { data ->
        data?.map { LocationMapItem(it) }
    }
    private val stateData = MutableLiveData<ViewState>()
    val state: LiveData<ViewState> = stateData
    /**
     * When true, onStopView leaves live reloading running, but the pending request is still
     * cancelled.
     */
    var enableBackgroundReloading: Boolean = false

    init {
        dataProvider.onDataChanged {
            locationsData.postValue(it)
            // Keep paging until every location in the bounds is loaded
            if (dataProvider.hasNextPage()) {
                dataProvider.loadNextPage()
            }
        }
        dataProvider.onContentFilterChanged {
            contentFilterData.postValue(it)
        }
        dataProvider.onFetchSuccess {
            stateData.postValue(ViewState.Loaded)
        }
        dataProvider.onError {
            stateData.postValue(ViewState.Error)
        }
    }

    override fun cancel() {
        dataProvider.cancel()
    }

    fun onStartView() {
        dataProvider.enableLiveReloading()
    }

    fun onStopView() {
        if (!enableBackgroundReloading) {
            dataProvider.disableLiveReloading()
        }
        cancel()
    }

    fun refresh() {
        // Only posts the state; observers are expected to react to Refresh, because nothing is
        // fetched here.
        stateData.postValue(ViewState.Refresh)
    }

    fun loadLocationsInBounds(latLngBounds: LatLngBounds) {
        stateData.postValue(ViewState.Loading)
        // Limit 50 is the page size, so a crowded viewport is loaded in several pages through the
        // onDataChanged loop.
        val params = LocationListRequestParams.Builder()
                .contextArea(latLngBounds.boundsCorners())
                .orderingPoint(latLngBounds.center.toCommonLatLng())
                .limit(50)
                .build()
        dataProvider.fetch(params, false)
    }

    enum class ViewState {
        Loading,
        Loaded,
        Refresh,
        Error
    }

    override fun onCleared() {
        // Releases the provider before the base class clears its own state.
        dataProvider.dispose()
        super.onCleared()
    }
}
