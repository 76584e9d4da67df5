/*
 * Keeps the state of a location details screen: loadInitial shows partial data first, then
 * loadDetails fetches the full location through the client and turns it into a DetailsState with
 * its offers. Two LiveData streams are exposed: details carries the DetailsState with any error
 * attached, and state carries the LoadState. loadInitial has to set businessId and locationId
 * before loadDetails makes a request; without them loadDetails only posts Error. Each fetch
 * cancels the previous pending request, and a result is mapped on the shared dispatcher before
 * both streams are updated with postValue.
 */
package com.welbeto.ui.locationdetails

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welbeto.Cancellable
import com.welbeto.Client
import com.welbeto.Completable
import com.welbeto.common.bus.LogEvent
import com.welbeto.common.bus.post
import com.welbeto.common.model.LatLng
import com.welbeto.domain.data.Location
import com.welbeto.domain.data.toLatLng
import com.welbeto.domain.data.params.DetailsRequestParams
import com.welbeto.ui.R
import com.welbeto.ui.common.BaseViewModel
import com.welbeto.ui.data.viewmodel.FullLocationDetails
import com.welbeto.ui.data.viewmodel.InitialLocationDetails
import com.welbeto.ui.data.viewmodel.LocationDetails
import com.welbeto.ui.data.viewmodel.OfferListItem
import com.welbeto.ui.util.createLocation
import com.welbeto.ui.util.dispatcher
import com.welbeto.ui.util.isRetryableException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class LocationDetailsViewModel(private val client: Client) : BaseViewModel(client) {

    private val mutableDetails = MutableLiveData<DetailsState>()
    val details: LiveData<DetailsState> = mutableDetails

    val state: LiveData<LoadState>
            get() = mutableLoadState
    private val mutableLoadState = MutableLiveData<LoadState>()

    private var locationId: String? = null
    private var businessId: String? = null

    /**
     * The last DetailsState built; showError and clearError copy it, so changing the error keeps
     * the details, offers and location.
     */
    private var currentState: DetailsState? = null
    private var pendingRequest: Cancellable? = null
    private var center: LatLng? = null

    /**
     * Set by buildDetails after a result with a business and never reset in this class; it makes
     * later loads post Refreshing instead of LoadingDetails.
     */
    private var detailsLoaded = false

    /**
     * Stops the pending request and rolls back a load in progress: LoadingDetails returns to None
     * and Refreshing returns to DetailsLoaded, while Error and DetailsLoaded are left as they are.
     */
    override fun cancel() {
        pendingRequest?.cancel()

        if (mutableLoadState.value == LoadState.LoadingDetails)
            mutableLoadState.postValue(LoadState.None)

        if (mutableLoadState.value == LoadState.Refreshing)
            mutableLoadState.postValue(LoadState.DetailsLoaded)
    }

    /**
     * Returns true only when a forced reload was started. In None, LoadingDetails, Refreshing or
     * Error it does nothing and returns false.
     */
    fun refreshIfLoaded(): Boolean {
        return if (state.value == LoadState.DetailsLoaded) {
            loadDetails(true)
            true
        } else {
            false
        }

    }

    /**
     * Retries without forcing a reload, and only from the Error state.
     */
    fun retryAfterError() {
        if (state.value == LoadState.Error) {
            loadDetails(false)
        }
    }

    override fun onCleared() {
        super.onCleared()
        pendingRequest?.cancel()
    }

    fun hasFullDetails() = detailsLoaded

    /**
     * locationId!! depends on loadDetails having checked it for null, which is the only caller.
     */
    private fun fetchLocation(refreshOffers: Boolean) {
        val params =
            DetailsRequestParams.Builder(locationId!!)
                .contextArea(client.contentFilter?.contextGeoArea?.toList())
                .forceReload(refreshOffers)
                .build()

        // Cancelling first means pendingRequest holds at most one request, the newest one.
        pendingRequest?.cancel()
        pendingRequest = client.location(params, object :
            Completable<Location> {
            override fun onResult(result: Location) {
                center = result.address.center.toLatLng()
                buildDetails(result)
            }

            override fun onError(e: Throwable) {
                // postError also attaches a message whose recoverable flag comes from
                // isRetryableException.
                mutableLoadState.postValue(LoadState.Error)
                postError(e)
            }
        })
    }

    fun loadInitial(initial: InitialLocationDetails) {
        initial.apply {
            // only apply initial data if details are neither loading nor loaded
            if (mutableLoadState.value !in setOf(
                    LoadState.DetailsLoaded,
                    LoadState.LoadingDetails
                )
            ) {
                // Set whenever the state allows it, even when locationId stays null and no
                // location is built.
                businessId = id

                // a location is only created when both its id and its name are known
                val location = if (locationId != null && locationName != null) {
                    this@LocationDetailsViewModel.locationId = locationId
                    createLocation(locationId, locationName)
                } else {
                    null
                }
                // The initial state has no full details and no offers, and it uses the
                // InitialLocationDetails itself as the detailsView.
                this@LocationDetailsViewModel.currentState =
                    DetailsState(false, this, emptyList(), location, null)
                mutableDetails.postValue(currentState)
            }
        }
    }

    fun loadDetails(refresh: Boolean) {
        // The error is cleared before the guards, so a call that returns early still removes an
        // error shown earlier.
        clearError()
        // Only LoadingDetails blocks here. A call during Refreshing goes on, and fetchLocation
        // cancels the running request.
        if (state.value == LoadState.LoadingDetails)
            return

        // Without a businessId or locationId no request is made. Only the load state becomes Error,
        // and no error message is attached.
        if (businessId == null || locationId == null) {
            post(
                LogEvent(
                    TAG,
                    "Attempted to fetch a business without a businessId",
                    LogEvent.LogLevel.Warning
                )
            )

            mutableLoadState.postValue(LoadState.Error)
            return
        }

        // For example, after one successful load a pull to refresh posts Refreshing, so the
        // details stay visible. Before that, the state is LoadingDetails.
        if (detailsLoaded) {
            mutableLoadState.postValue(LoadState.Refreshing)
        } else {
            mutableLoadState.postValue(LoadState.LoadingDetails)
        }

        fetchLocation(refresh)
    }

    private fun postError(error: Throwable) {
        mutableLoadState.postValue(LoadState.Error)

        showError(
            R.string.lmg_business_error_loading,
            recoverable = error.isRetryableException()
        )
    }

    /**
     * Runs on the shared dispatcher. A location without a business posts the Error load state.
     */
    private fun buildDetails(location: Location) {
        // Both states are posted with postValue, because this block does not run on the main
        // thread.
        GlobalScope.launch(dispatcher) {
            location.business?.let {
                val details = FullLocationDetails(location.business!!).apply {
                    // Counts the business's locations, or 0 when that list is null.
                    locationCount = location.business?.locations?.size ?: 0
                }
                // Each offer is paired with the location's business and the flag true.
                val offers = it.offers.map { offer ->
                    OfferListItem(offer, location.business, true)
                }

                currentState = DetailsState(true, details, offers, location, null)
                detailsLoaded = true

                mutableDetails.postValue(currentState)
                mutableLoadState.postValue(LoadState.DetailsLoaded)
            } ?: mutableLoadState.postValue(LoadState.Error)
        }
    }

    private fun showError(@StringRes message: Int, recoverable: Boolean) {
        // With no currentState, no error can be attached, and null is posted to details.
        if (currentState != null)
            currentState = currentState!!.copy(
                errorState = ErrorState(
                    recoverable,
                    message
                )
            )

        mutableDetails.postValue(currentState)
    }

    private fun clearError() {
        if (currentState != null)
            // Also posts when there is no error to clear, so details observers are notified on
            // every loadDetails call.
            currentState = currentState!!.copy(errorState = null)

        mutableDetails.postValue(currentState)
    }

    companion object {
        private const val TAG = "LocationDetailsViewModel"
    }

    enum class LoadState {
        None,
        LoadingDetails,
        Refreshing,
        DetailsLoaded,
        Error
    }

    data class DetailsState(
        val hasFullDetails: Boolean,
        val detailsView: LocationDetails,
        val offerList: List<OfferListItem>,
        val location: Location?,
        val errorState: ErrorState? = null
    ) {
        /**
         * Counts the locations other than this one: a locationCount of 3 gives 2, and a count of 1
         * or 0 gives 0.
         */
        val additionalLocationCount
            get() = if (detailsView.locationCount > 1) detailsView.locationCount - 1 else 0

        override fun toString() =
            "DataViewModel(isFullDetails=$hasFullDetails, business=$detailsView, offers=$offerList, location=$location, error=$errorState)"
    }

    data class ErrorState(val recoverable: Boolean, val message: Int) {
        override fun toString() = "ErrorViewModel(isRecoverable=$recoverable, message=$message)"
    }
}
