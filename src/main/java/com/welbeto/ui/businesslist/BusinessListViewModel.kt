/*
 * Exposes a business list from the client's business data provider to the UI, as LiveData of list
 * items plus LiveData of a ViewState. The provider's data and error callbacks are turned into
 * states. Every state change goes through updateState, which keeps currentState for the guards in
 * fetch, loadNextPage and cancel. contentType is lateinit and must be set before load or refresh,
 * because fetch reads it and so does the error mapping. onStartView and onStopView switch live
 * reloading with the view's lifecycle, and onCleared cancels and then disposes the provider.
 */
package com.welbeto.ui.businesslist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.welbeto.Client
import com.welbeto.common.exceptions.FeatureDisabled
import com.welbeto.common.exceptions.IdentificationRequiredException
import com.welbeto.domain.data.Business
import com.welbeto.domain.data.params.BusinessListRequestParams
import com.welbeto.provider.DataProvider
import com.welbeto.ui.common.BaseViewModel
import com.welbeto.ui.data.LMGListItem
import com.welbeto.ui.util.mapLiveData
import com.welbeto.ui.util.toListItems

class BusinessListViewModel(client: Client) : BaseViewModel(client) {

    /*
        Open properties
     */
    lateinit var contentType: BusinessListFragment.ContentType
    /**
     * Passed to the request builder on every fetch, so changing it affects only later load or
     * refresh calls.
     */
    var ignoreContextArea: Boolean = false
    /**
     * When true, onStopView leaves the provider's live reloading on and only cancels the running
     * request.
     */
    var enableBackgroundReloading = false

    /*
        Member variables
     */
    private val provider: DataProvider<Business, BusinessListRequestParams>
    /**
     * Latest list delivered by the provider; items is derived from it.
     */
    private val businesses = MutableLiveData<List<Business>>()
    private val stateData = MutableLiveData<ViewState>()

    // Holds the current state of the ViewModel
    private var currentState: ViewState = ViewState(LoadState.Idle)

    init {
        this.provider = client.businesses()

        // Feed all business data into our LiveData
        this.provider.onDataChanged { data ->
            this.businesses.postValue(data)
            // An empty list gives Empty and anything else gives Idle, which ends any loading
            // state. Example: an empty first page yields Empty, so loadNextPage then returns false
            // because it only acts from Idle.
            this.emitState(when {
                data.isEmpty() -> LoadState.Empty
                else -> LoadState.Idle
            })
        }

        // If an error occurs when fetching businesses, determine what went wrong and
        // finally transition to the error state.
        this.provider.onError { throwable ->
            val errorReason = when (throwable) {
                is IdentificationRequiredException -> ErrorReason.RequireIdentification
                is FeatureDisabled -> when (contentType) {
                    // FeatureDisabled is reported as bookmarking disabled only in the Bookmarks
                    // list; for any other content type it falls back to Other.
                    BusinessListFragment.ContentType.Bookmarks -> ErrorReason.OfferBookmarkingDisabled
                    else -> ErrorReason.Other
                }
                else -> ErrorReason.Other
            }

            this.emitError(errorReason)
        }
    }

    /**
     * Keeps an Error state so the view can still show why loading failed; every other state drops
     * back to Idle after cancelling.
     */
    override fun cancel() {
        this.provider.cancel()

        when (this.currentState.state) {
            LoadState.Error -> Unit // retain error state
            else -> this.emitState(LoadState.Idle)
        }
    }

    /**
     * Acts only from Idle and returns true only when the provider accepts the request. The state
     * then stays LoadingNextPage until the data or error callback replaces it.
     */
    fun loadNextPage(): Boolean {
        return when (this.currentState.state) {
            // Attempt to load the next page of businesses
            LoadState.Idle -> when (this.provider.loadNextPage()) {
                true -> {
                    this.emitState(LoadState.LoadingNextPage)
                    true
                }
                else -> false
            }

            // If we are in some other loading state otherwise don't make a start on anything
            else -> false
        }
    }

    /**
     * Same as load, except the state becomes Refreshing and the provider gets refresh = true.
     */
    fun refresh(): Boolean = fetch(true)

    /**
     * The provider is cancelled before it is disposed, so no request is left running on a disposed
     * provider.
     */
    override fun onCleared() {
        this.cancel()
        this.provider.dispose()

        super.onCleared()
    }

    fun onStartView() {
        this.provider.enableLiveReloading()
    }

    fun onStopView() {
        when (this.enableBackgroundReloading) {
            false -> provider.disableLiveReloading()
            else -> Unit
        }

        this.cancel()
    }

    //region internal

    @Synchronized
    private fun updateState(value: ViewState) {
        // currentState is set at once so that guards called right after see the new state.
        // postValue reaches observers later, on the main thread. @Synchronized keeps provider
        // callbacks and UI calls from interleaving their writes.
        this.currentState = value
        this.stateData.postValue(value)
    }

    //endregion

    //region load

    private fun fetch(refresh: Boolean): Boolean {
        // We are forcing guard against multiple loading states here
        if (currentState.state == LoadState.Loading) {
            // Only Loading blocks a fetch, so a refresh started during Refreshing or
            // LoadingNextPage still goes ahead and issues a new provider fetch.
            return false
        }

        if (refresh) {
            emitState(LoadState.Refreshing)
        } else {
            emitState(LoadState.Loading)
        }

        val params = BusinessListRequestParams.Builder()

        // Bookmarks asks for saved items only, and InProgress and Earned filter by offer state;
        // any other content type sends no filter.
        when (this.contentType) {
            BusinessListFragment.ContentType.Bookmarks ->
                params.limitToSaved(true)
            BusinessListFragment.ContentType.InProgress ->
                params.limitToOfferStateType(BusinessListRequestParams.OfferStateType.InProgress)
            BusinessListFragment.ContentType.Earned ->
                params.limitToOfferStateType(BusinessListRequestParams.OfferStateType.Earned)
            else -> Unit
        }

        params.ignoreContextArea(this.ignoreContextArea);

        this.provider.fetch(params.build(), refresh)

        return true
    }

    fun load(): Boolean {
        return fetch(false)
    }

    //endregion

    //region state

    private fun emitState(state: LoadState) {
        updateState(ViewState(state))
    }

    private fun emitError(reason: ErrorReason) {
        updateState(ViewState(LoadState.Error, reason))
    }

    //endregion

    //region ViewState

    val state: LiveData<ViewState> = this.stateData

    //endregion

    private object ItemsMapper : Function1<List<Business>?, List<LMGListItem>?> {
        override fun invoke(p1: List<Business>?): List<LMGListItem>? {
            // A null list maps to null rather than to an empty item list.
            return p1?.toListItems()
        }
    }

    /*
        Objects
     */

    val items = businesses.mapLiveData(ItemsMapper)

    /**
     * errorReason is set only through emitError, so it is null for every non-Error state.
     */
    class ViewState(val state: LoadState, val errorReason: ErrorReason? = null)

    enum class LoadState {
        Idle,
        Loading,
        Refreshing,
        LoadingNextPage,
        Empty,
        Error
    }

    enum class ErrorReason {
        Other,
        RequireIdentification,
        OfferBookmarkingDisabled
    }
}
