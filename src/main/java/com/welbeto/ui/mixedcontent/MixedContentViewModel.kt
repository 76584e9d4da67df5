/*
 * Pages through an ordered list of content sections, pulling items from each section's data
 * provider in turn until a page limit is met. It publishes the combined rendered list and a
 * loading State through LiveData. executeFetch resumes from currentSection, waits on the provider
 * callbacks, trims items to the renderer's maximum and moves to the next section once one is
 * finished. currentSection, currentPageSize and each section's currentData carry that progress
 * between calls. refresh and fetchWithNewGeoContext reset the sections before a first-page fetch.
 * Bookmark toggles flip the offer at once and flip it back on error.
 */
package com.welbeto.ui.mixedcontent

import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welbeto.Cancellable
import com.welbeto.Client
import com.welbeto.Completable
import com.welbeto.common.contentfilter.ContentFilter
import com.welbeto.common.exceptions.SdkException
import com.welbeto.common.singleThreadDispatcher
import com.welbeto.domain.data.Business
import com.welbeto.domain.data.Offer
import com.welbeto.ui.R
import com.welbeto.ui.common.BaseViewModel
import com.welbeto.ui.base.item.EmptyViewListItem
import com.welbeto.ui.data.LMGListItem
import com.welbeto.ui.data.MixedContentSectionHeaderListItem
import com.welbeto.ui.data.mixedcontent.MixedContentSection
import com.welbeto.ui.databinding.ResourceBindingString
import com.welbeto.ui.util.LocationUtils
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

@Keep
class MixedContentViewModel(private val client: Client) : BaseViewModel(client) {
    private val mState: MutableLiveData<State> = MutableLiveData()
    private val mResults: MutableLiveData<List<LMGListItem>> = MutableLiveData()

    val state: LiveData<State> = mState
    val results: LiveData<List<LMGListItem>> = mResults
    /**
     * Holds the last bookmarking failure; clearBookmarkingError posts null to clear it.
     */
    val errorBookmarking: MutableLiveData<Throwable> = MutableLiveData()

    private var fetchJob: Job? = null
    private var bookmarkCancelable: Cancellable? = null

    /**
     * Number of new items a fetch collects before publishing; initialPageLimit, when set, replaces
     * it for first-page fetches only.
     */
    var pageLimit: Int = 3
    var initialPageLimit: Int? = null

    /**
     * Items added during the running executeFetch, headers excluded; reset to 0 when each fetch
     * starts.
     */
    private var currentPageSize: Int = 0
    /**
     * Section the paging loop resumes from; null makes the next fetch start at the first section.
     */
    private var currentSection: MixedContentSection? = null

    /**
     * Passed to the provider's fetch for sections not yet fetched; fetch() sets it false when it
     * only refreshes already loaded data.
     */
    private var shouldReloadData: Boolean = true

    var sections: List<MixedContentSection> = emptyList()
        set(value) {
            // The flag is read when sections are assigned, so enableBackgroundReloading must be
            // set before sections to keep live reloading on.
            if (!enableBackgroundReloading) {
                for (section in value) {
                    section.data.dataProvider.disableLiveReloading()
                }
            }
            field = value
        }
    var enableBackgroundReloading: Boolean = false

    /**
     * Set by the first fetch() so later calls can refresh loaded data instead of restarting.
     */
    private var initialized = false

    /**
     * Appended after the last section when no section contributes included data, and removed at
     * the start of each run so it appears at most once, at the end.
     */
    private val emptyView: EmptyViewListItem =
        EmptyViewListItem(ResourceBindingString(R.string.lmg_mixed_content_empty_message))

    init {
        mResults.postValue(ArrayList())
    }

    private fun cancelRequests() {
        for (section in sections) {
            section.data.dataProvider.cancel()
        }
        // Cancels the children and then the previous job itself.
        fetchJob?.cancelChildren()
        fetchJob?.cancel()
    }

    private fun postBookmarkingError(error: Throwable) {
        errorBookmarking.postValue(error)
    }

    override fun cancel() {
        cancelRequests()
        bookmarkCancelable?.cancel()
        // Going back to None lets fetchNextPage start again later.
        mState.postValue(State.None)
    }

    fun clearBookmarkingError() {
        errorBookmarking.postValue(null)
    }

    fun executeFetch(loadFirstPage: Boolean): Job {
        cancelRequests()
        currentPageSize = 0
        return CoroutineScope(singleThreadDispatcher).launch {
            // A next-page fetch appends to a copy of the list already held in results, so the
            // existing items stay in place.
            var currentResults =
                if (loadFirstPage) mutableListOf<LMGListItem>() else mResults.value?.toMutableList()
            // Example: a first-page fetch with initialPageLimit 5 collects 5 items; a next-page
            // fetch uses pageLimit, 3 by default.
            var currentLimit = if (loadFirstPage) initialPageLimit ?: pageLimit else pageLimit
            currentResults?.remove(emptyView)

            if (currentSection == null) {
                if (sections.isEmpty()) {
                    mState.postValue(State.Empty)
                    return@launch
                }
                currentSection = sections.first()
            }

            // Only an idle state is replaced; refresh already posted Refreshing and fetchNextPage
            // set LoadingNextPage, so those stay as they are.
            if ((mState.value ?: State.None) == State.None) {
                if (mResults.value?.isEmpty() == true) {
                    mState.postValue(State.Loading)
                } else {
                    mState.postValue(State.Refreshing)
                }
            }

            while (currentPageSize < currentLimit) {
                if (currentSection?.data?.finished == true) {
                    val currentIndex = sections.indexOf(currentSection!!)
                    if (currentIndex + 1 < sections.size) {
                        currentSection = sections[currentIndex + 1]
                    } else {
                        // Example: if every section has empty data or is not set to Include, an
                        // empty result list gives Empty; otherwise the empty view is appended and
                        // the state is None. Any section with included data also gives None.
                        val finalState = when {
                            sections.all {
                                it.currentData.isEmpty() || it.config.globalEmptyBehaviour != MixedContentSection.GlobalEmptyBehaviour.Include
                            } -> {
                                if (currentResults!!.count() == 0) {
                                    State.Empty
                                } else {
                                    currentResults.add(emptyView)
                                    State.None
                                }
                            }

                            else -> {
                                State.None
                            }
                        }
                        mState.postValue(finalState)
                        mResults.postValue(currentResults)
                        return@launch
                    }
                }

                val data = currentSection!!.data
                val wasFetched = data.fetched

                // Suspends until the provider reports back. An error resumes with an empty list,
                // so a failing section adds nothing. The first request to a section uses fetch,
                // and later ones use loadNextPage.
                val fetchedItems =
                    suspendCancellableCoroutine<List<Any?>> { continuation ->
                        val successCallback = { fetchedItems: List<Any?> ->
                            if (!continuation.isCancelled) {
                                data.fetched = true
                                continuation.resume(fetchedItems)
                            }
                        }

                        data.dataProvider.onFetchSuccess(successCallback)
                        data.dataProvider.onNextPageSuccess(successCallback)
                        data.dataProvider.onError {
                            successCallback(emptyList())
                        }

                        // The registered callbacks stay in place even if the fetch is cancelled
                        // before any request starts.
                        if (!continuation.isCancelled) {
                            if (!data.fetched) {
                                data.dataProvider.fetch(shouldReloadData)
                            } else {
                                data.dataProvider.loadNextPage()
                            }
                        }
                    }

                val section = currentSection!!
                var newItems = section.renderer.convertToItemsList(fetchedItems).toMutableList()
                val maxItems = section.renderer.maxItemsCount
                var nextPageAvailable = true
                if (maxItems != null) {
                    // Example: maxItems 10, 8 items held and 5 new ones trims the batch to 2; 8 +
                    // 2 < 10 is false, so the section counts as finished.
                    if (section.currentData.count() + newItems.count() > maxItems) {
                        newItems = newItems.subList(0, maxItems - section.currentData.count())
                    }
                    nextPageAvailable = section.currentData.count() + newItems.count() < maxItems
                }

                currentPageSize += newItems.count()
                section.currentData.addAll(newItems)
                // A header goes in only on a section's first successful fetch that returns items,
                // so later pages add no repeat header.
                if (!wasFetched && newItems.any() && section.header != null) {
                    // Prepend the header section item.
                    newItems.add(0, MixedContentSectionHeaderListItem(section))
                }
                currentResults?.addAll(newItems)
                // A finished section makes the next loop pass move to the following section or end
                // the run.
                data.finished = !data.dataProvider.hasNextPage() || !nextPageAvailable

                // Once the limit is reached the results are published, though the section may be
                // unfinished; the next call continues in it.
                if (currentPageSize >= currentLimit) {
                    mState.postValue(State.None)
                    mResults.postValue(currentResults)
                    return@launch
                }
            }
        }
    }

    /**
     * With no sections firstOrNull is null, and null != false is true, so an initialized model
     * refreshes rather than refetching from scratch.
     */
    fun fetch() {
        if (initialized && sections.firstOrNull()?.data?.fetched != false) {
            shouldReloadData = false
            refreshCurrentData()
            return
        }
        initialized = true
        shouldReloadData = true
        fetchJob = executeFetch(true)
    }

    fun fetchNextPage() {
        // Only starts from idle, so next-page loads never overlap each other or a first load.
        if (mState.value != State.None) {
            return
        }

        // Uses setValue rather than postValue, so this must run on the main thread, and the state
        // is visible before the job starts.
        mState.value = State.LoadingNextPage
        fetchJob = executeFetch(false)
    }

    fun fetchWithNewGeoContext(contentFilter: ContentFilter?) {
        // An explicit filter wins over the client's own; if both are null, every section's
        // contextArea becomes null.
        val contextArea = (contentFilter ?: client.contentFilter)?.contextGeoArea?.toList()
        for (section in sections) {
            val params = section.data.dataProvider.params
            if (params != null) {
                params.contextArea = contextArea
            }
        }

        mState.value = State.Refreshing
        shouldReloadData = true
        reset()
        fetchJob = executeFetch(true)
    }

    fun refresh() {
        mState.value = State.Refreshing
        shouldReloadData = true
        reset()
        fetchJob = executeFetch(true)
    }

    override fun onCleared() {
        super.onCleared()
        for (section in sections) {
            section.data.dataProvider.dispose()
        }
    }

    fun onStopView() {
        cancel()
    }

    /**
     * Re-fetches every already fetched section with fetch(false) and rebuilds the result list from
     * scratch. An error cancels the continuation, which ends the coroutine, so later sections are
     * skipped and nothing is posted. Neither state nor currentSection changes.
     */
    fun refreshCurrentData(): Job {
        currentPageSize = 0
        return CoroutineScope(singleThreadDispatcher).launch {
            val results: MutableList<LMGListItem> = mutableListOf()
            for (section in sections) {
                if (!section.data.fetched) {
                    continue
                }
                // Cleared first so the maxItems trimming below counts from zero.
                section.currentData.clear()
                val data = section.data
                val fetchedItems =
                    suspendCancellableCoroutine<List<Any?>> { continuation ->
                        val successCallback = { fetchedItems: List<Any?> ->
                            if (!continuation.isCancelled) {
                                data.fetched = true
                                continuation.resume(fetchedItems)
                            }
                        }
                        data.dataProvider.onFetchSuccess(successCallback)
                        data.dataProvider.onNextPageSuccess(successCallback)
                        data.dataProvider.onError {
                            if (!continuation.isCancelled) {
                                continuation.cancel()
                            }
                        }
                        data.dataProvider.fetch(false)
                    }
                var newItems = section.renderer.convertToItemsList(fetchedItems).toMutableList()
                val maxItems = section.renderer.maxItemsCount
                if (maxItems != null) {
                    if (section.currentData.count() + newItems.count() > maxItems) {
                        newItems = newItems.subList(0, maxItems - section.currentData.count())
                    }
                }
                section.currentData.addAll(newItems)
                // Unlike executeFetch, a header is added on every refresh that returns items,
                // because the list is rebuilt.
                if (newItems.any() && section.header != null) {
                    // Prepend the header section item.
                    newItems.add(0, MixedContentSectionHeaderListItem(section))
                }
                results.addAll(newItems)
            }
            mResults.postValue(results)
        }
    }

    /**
     * Cancels each provider after clearing its section; with currentSection null, the next
     * executeFetch starts over at the first section.
     */
    fun reset() {
        for (section in sections) {
            section.clear()
            section.data.dataProvider.cancel()
        }
        currentSection = null
    }

    fun switchBookmark(offer: Offer, business: Business) {
        val locations = offer.locations
        // Offers without locations are not toggled; the error is posted instead.
        if (locations.isNullOrEmpty()) {
            postBookmarkingError(SdkException())
            return
        }
        // The flag flips before the server replies, and reposting the same list makes observers
        // show the change.
        offer.isBookmarked = !offer.isBookmarked
        mResults.postValue(mResults.value)
        val locationIDs = LocationUtils.getLocationIds(locations)
        client.bookmark(offer.id, business.id, offer.isBookmarked, locationIDs!!, object : Completable<Any?> {
            override fun onResult(obj: Any?) {
                onBookmarkSwitched(obj as Boolean)
            }

            override fun onError(e: Throwable) {
                // Undoes the early flip and reposts the list so the shown bookmark state matches
                // the offer again.
                offer.isBookmarked = !offer.isBookmarked
                mResults.postValue(mResults.value)
                postBookmarkingError(e)
            }

            fun onBookmarkSwitched(result: Boolean) = Unit
        })
    }

    /**
     * None means idle: fetchNextPage works only in this state, and cancel returns to it.
     */
    @Keep
    enum class State {
        None,
        Loading,
        LoadingNextPage,
        Refreshing,
        Empty,
        Error,
    }
}
