/*
 * Runs a business search for a screen and exposes its results and progress as LiveData. search
 * posts Loading and asks the data provider for a fresh fetch with the query. The callbacks
 * registered in init then post the business list and set the state to Empty or Idle, or set it to
 * Error when the provider fails. results maps each posted list to list items, and loadMore pages
 * only while no load is running.
 */
package com.welbeto.ui.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welbeto.Client
import com.welbeto.domain.data.Business
import com.welbeto.domain.data.params.BusinessListRequestParams
import com.welbeto.provider.DataProvider
import com.welbeto.ui.common.BaseViewModel
import com.welbeto.ui.data.LMGListItem
import com.welbeto.ui.util.mapLiveData
import com.welbeto.ui.util.toListItems

class SearchViewModel(client: Client) : BaseViewModel(client) {

    /**
     * Loading covers a new query and LoadingNextPage covers paging; loadMore checks both before it
     * asks the provider for more.
     */
    enum class SearchState {
        Idle,
        Loading,
        LoadingNextPage,
        Empty,
        Error
    }

    private val dataProvider: DataProvider<Business, BusinessListRequestParams> = client.searchOffers()
    private val businesses = MutableLiveData<List<Business>>()
    private val mutableState = MutableLiveData<SearchState>()

    val results: LiveData<List<LMGListItem>?> = businesses.mapLiveData(ListItemMapper)

    val state: LiveData<SearchState> = mutableState
    var enableBackgroundReloading: Boolean = false

    init {
        dataProvider.onDataChanged {
            // postValue lets the provider call back from any thread; the list is posted before the
            // state, so observers see the new data along with Empty or Idle.
            businesses.postValue(it)
            if (it.isEmpty()) {
                mutableState.postValue(SearchState.Empty)
            } else {
                mutableState.postValue(SearchState.Idle)
            }
        }
        dataProvider.onError {
            mutableState.postValue(SearchState.Error)
        }
    }

    override fun cancel() {
        dataProvider.cancel()
    }

    override fun onCleared() {
        dataProvider.dispose()
    }

    fun onStartView() {
        dataProvider.enableLiveReloading()
    }

    fun onStopView() {
        // With enableBackgroundReloading set, live reloading stays on after the view stops, but
        // in-flight requests are still cancelled.
        if (!enableBackgroundReloading)
            dataProvider.disableLiveReloading()
        cancel()
    }

    fun search(query: String) {
        mutableState.postValue(SearchState.Loading)
        dataProvider.fetch(BusinessListRequestParams.Builder()
                .searchQuery(query)
                .build(), false)
    }

    fun loadMore() {
        if (state.value != SearchState.Loading && state.value != SearchState.LoadingNextPage) {
            // State moves to LoadingNextPage only when the provider accepts the request; a false
            // result leaves the state as it was.
            if (dataProvider.loadNextPage())
                mutableState.postValue(SearchState.LoadingNextPage)
        }
    }

    /**
     * The mapper turns a null list into null results rather than an empty list.
     */
    private object ListItemMapper : (List<Business>?) -> List<LMGListItem>? {
        override fun invoke(list: List<Business>?) = list?.toListItems()
    }

}
