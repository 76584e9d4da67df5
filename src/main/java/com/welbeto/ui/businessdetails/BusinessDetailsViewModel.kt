/*
 * Drives a business details screen: it shows a light initial business at once, then loads the full
 * business through the client and publishes the screen data and a load state as LiveData.
 * showInitialDetails must set businessId before fetchDetails can request anything. fetchDetails
 * sets LoadingDetails or Refreshing, requestBusiness calls the client, and processBusiness builds
 * the screen data on a background dispatcher. If a request limited to the context area returns no
 * locations, the business is requested again without the area, and only its locations are merged
 * in.
 */
package com.welbeto.ui.businessdetails

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welbeto.Cancellable
import com.welbeto.Client
import com.welbeto.Completable
import com.welbeto.common.bus.LogEvent
import com.welbeto.common.bus.post
import com.welbeto.domain.data.Business
import com.welbeto.domain.data.params.DetailsRequestParams
import com.welbeto.ui.R
import com.welbeto.ui.common.BaseViewModel
import com.welbeto.ui.data.viewmodel.BusinessDetails
import com.welbeto.ui.data.viewmodel.FullBusinessDetails
import com.welbeto.ui.data.viewmodel.InitialBusinessDetails
import com.welbeto.ui.data.viewmodel.LocationBusinessListItem
import com.welbeto.ui.data.viewmodel.OfferListItem
import com.welbeto.ui.util.dispatcher
import com.welbeto.ui.util.isRetryableException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.math.min

internal class BusinessDetailsViewModel(private val client: Client) : BaseViewModel(client) {
    companion object {
        private const val TAG = "BusinessDetailsViewModel"
        /**
         * Caps visibleLocations. Example: 5 locations give 3 visible and a hiddenLocationCount of
         * 2.
         */
        private const val MAX_VISIBLE_LOCATIONS = 3
    }

    private var businessId: String? = null
    private var currentData: DataViewModel? = null
    private var detailsLoaded = false
    /**
     * Handle of the latest client call, used by cancel and onCleared.
     */
    private var pendingRequest: Cancellable? = null

    private val dataLiveData = MutableLiveData<DataViewModel>()
    private val loadStateLiveData = MutableLiveData<LoadState>()
    val state: LiveData<LoadState> = loadStateLiveData
    val dataState: LiveData<DataViewModel> = dataLiveData

    val isDetailsLoaded: Boolean get() = detailsLoaded

    /**
     * Cancels the pending call and rolls the state back. A first load returns to None, and a
     * refresh returns to DetailsLoaded because the earlier data is still shown.
     */
    override fun cancel() {
        pendingRequest?.cancel()
        if (loadStateLiveData.value == LoadState.LoadingDetails) {
            loadStateLiveData.postValue(LoadState.None)
        }
        if (loadStateLiveData.value == LoadState.Refreshing) {
            loadStateLiveData.postValue(LoadState.DetailsLoaded)
        }
    }

    /**
     * Returns false without fetching unless full details are loaded and idle. The true argument
     * asks the client to force a reload.
     */
    fun refreshIfLoaded(): Boolean = if (state.value == LoadState.DetailsLoaded) {
        fetchDetails(true)
        true
    } else {
        false
    }

    fun retryIfError() {
        if (state.value != LoadState.Error) return
        fetchDetails(false)
    }

    override fun onCleared() {
        super.onCleared()
        pendingRequest?.cancel()
    }

    /**
     * Ignored once full details exist or a first load is running, so the initial data cannot
     * overwrite them.
     */
    fun showInitialDetails(initial: InitialBusinessDetails) {
        if (detailsLoaded || loadStateLiveData.value == LoadState.LoadingDetails) return
        businessId = initial.id
        DataViewModel(false, initial, locations = emptyList(), offers = emptyList()).let {
            currentData = it
            dataLiveData.postValue(it)
        }
    }

    fun fetchDetails(refresh: Boolean) {
        // Runs before the guards, so even a call that is rejected clears a shown error.
        clearErrorState()
        // Only one load runs at a time. The states below are set with value, not postValue, so a
        // second call made right after sees them at once.
        if (loadStateLiveData.value == LoadState.LoadingDetails || loadStateLiveData.value == LoadState.Refreshing) {
            // Already fetching details
            return
        }

        if (businessId == null) {
            post(LogEvent(TAG, "Attempted to fetch a business without a businessId", LogEvent.LogLevel.Warning))
            loadStateLiveData.postValue(LoadState.Error)
            return
        }

        if (detailsLoaded) {
            loadStateLiveData.value = LoadState.Refreshing
        } else {
            loadStateLiveData.value = LoadState.LoadingDetails
        }
        requestBusiness(refresh, false)
    }

    private fun requestBusiness(forceReload: Boolean, ignoreContextArea: Boolean) {
        val params = DetailsRequestParams.Builder(businessId!!).apply {
            // The area comes from the client's content filter. On the retry pass it is left out.
            if (!ignoreContextArea) contextArea(client.contentFilter?.contextGeoArea?.toList())
            forceReload(forceReload)
        }.build()
        pendingRequest = client.business(params, object : Completable<Business> {
            override fun onResult(result: Business) {
                processBusiness(result, forceReload, ignoreContextArea)
            }

            override fun onError(error: Throwable) {
                // Sets Error and attaches a message, recoverable when the exception counts as
                // retryable.
                postError(error)
            }
        })
    }

    private fun postError(e: Throwable) {
        loadStateLiveData.postValue(LoadState.Error)
        showError(R.string.lmg_business_error_loading, e.isRetryableException())
    }

    private fun processBusiness(business: Business, refresh: Boolean, reloadingLocationsWithoutContext: Boolean) {
        GlobalScope.launch(dispatcher) {
            val details = FullBusinessDetails(business)
            val offers = business.offers.map {
                OfferListItem(offer = it, business = business, showSecondaryInfo = true)
            }
            val locations = business.locations?.map {
                LocationBusinessListItem(location = it)
            }
            // On the second pass, only the locations replace those in the data already built,
            // keeping the business and offers from the first result.
            currentData = if (!reloadingLocationsWithoutContext) DataViewModel(true, details, offers, locations ?: emptyList())
            else currentData?.copy(locations = locations ?: emptyList())
            // Without locations in the context area, fetch again without it
            if (locations.isNullOrEmpty() && reloadingLocationsWithoutContext.not()) requestBusiness(refresh, true)
            else {
                // The fallback runs at most once, because the second pass skips the check above.
                // Its result is published even if it has no locations.
                detailsLoaded = true
                dataLiveData.postValue(currentData)
                loadStateLiveData.postValue(LoadState.DetailsLoaded)
            }
        }
    }

    private fun showError(messageId: Int, recoverable: Boolean) {
        // Does nothing to the data while none has been shown yet, because copy is only called on a
        // non-null value.
        currentData = currentData?.copy(error = ErrorViewModel(recoverable, messageId))
        dataLiveData.postValue(currentData)
    }

    private fun clearErrorState() {
        currentData = currentData?.copy(error = null)
        dataLiveData.postValue(currentData)
    }

    enum class LoadState {
        None, LoadingDetails, Refreshing, DetailsLoaded, Error
    }

    data class DataViewModel(
            val isFullDetails: Boolean,
            val business: BusinessDetails,
            val offers: List<OfferListItem>,
            val locations: List<LocationBusinessListItem>,
            val error: ErrorViewModel? = null
    ) {
        /**
         * Equals 0 when there are 3 or fewer locations, so it is never negative.
         */
        val hiddenLocationCount get(): Int = if (locations.size > MAX_VISIBLE_LOCATIONS) {
            locations.size - MAX_VISIBLE_LOCATIONS
        } else {
            0
        }
        /**
         * A view of the first MAX_VISIBLE_LOCATIONS items, or all of them when there are fewer.
         */
        val visibleLocations: List<LocationBusinessListItem> get() = locations.subList(0, min(locations.size, MAX_VISIBLE_LOCATIONS))
        val visibleLocationIds: Array<String> get() = visibleLocations.map { it.id }.toTypedArray()
    }

    data class ErrorViewModel(val isRecoverable: Boolean, @StringRes val message: Int)
}
