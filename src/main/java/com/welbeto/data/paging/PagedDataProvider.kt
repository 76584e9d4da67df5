/*
 * Loads a list in pages through a use case and passes results to one listener of each kind. A
 * fetch cancels any running jobs and replaces the loaded list, while a page load appends the next
 * page using the cursor from the last result. Each request is built from the stored params plus
 * values from the current content filter. When live reloading is on, a content filter change
 * received from the event bus triggers a new fetch. Call dispose when done, which cancels jobs,
 * clears the listeners and unsubscribes from the bus.
 */
package com.welbeto.data.paging

import com.welbeto.Completable
import com.welbeto.common.bus.EventBus
import com.welbeto.common.bus.EventBusImpl
import com.welbeto.common.bus.events.ContentFilterChangedEvent
import com.welbeto.common.contentfilter.ContentFilter
import com.welbeto.data.client.JobCancellable
import com.welbeto.data.provider.launch
import com.welbeto.domain.data.PagedList
import com.welbeto.domain.data.params.ListRequestParams
import com.welbeto.domain.data.params.ListRequestParamsBuilder
import com.welbeto.domain.usecase.UseCase
import com.welbeto.provider.DataProvider
import kotlin.properties.Delegates

/**
 * Data provider implementation that is responsible for providing paged lists of data.
 *
 * @constructor Creates a new paged data provider.
 *
 * @property contentFilter The content filter to be used with this data provider.
 * @property eventBus The event bus used for distributing events.
 * @property useCase The use case that retrieves the data.
 */
class PagedDataProvider<T : Any, P : ListRequestParams<P, B>, B : ListRequestParamsBuilder<B, P>>(
    private var contentFilter: ContentFilter?,
    private val eventBus: EventBus,
    private val useCase: UseCase<PagedList<T>, P>
) : DataProvider<T, P> {

    /**
     * Each listener slot holds one callback, and registering again replaces the previous one.
     */
    private var nextPageListener: ((List<T>) -> Unit)? = null
    private var fetchListener: ((List<T>) -> Unit)? = null
    private var dataListener: ((List<T>) -> Unit)? = null
    private var errorListener: ((Throwable) -> Unit)? = null
    private var contentFilterListener: ((ContentFilter?) -> Unit)? = null

    /**
     * Set when a job is launched and cleared on completion, error or cancellation.
     */
    var fetchJob: JobCancellable? = null
        private set
    var nextPageJob: JobCancellable? = null
        private set

    override var params: P? = null

    /**
     * A null cursor means there is no next page, and it stays null while a fetch is running.
     */
    private var nextCursor: String? = null
    private var liveReloadingEnabled = false

    // Every change of the loaded data is reported to the data listener as a copy
    private var data: List<T> by Delegates.observable(emptyList()) { _, _, newValue ->
        dataListener?.invoke(newValue.toList())
    }

    val fetchCompletable = object : Completable<PagedList<T>> {
        override fun onResult(result: PagedList<T>) {
            fetchJob = null

            nextCursor = result.next

            // The data listener fires before the fetch listener because the assignment triggers
            // the observer.
            val list = result.result.asList()
            data = list
            notifyFetchSuccess(list)
        }

        override fun onError(e: Throwable) {
            fetchJob = null
            notifyError(e)
        }

        override fun onCanceled() {
            // NOP
        }
    }

    val nextPageCompletable = object : Completable<PagedList<T>> {
        override fun onResult(result: PagedList<T>) {
            nextPageJob = null

            // For example, with 20 items loaded and a page of 10, the data listener gets all 30
            // items and the page listener gets only the new 10.
            val updatedItems: MutableList<T> = data.toMutableList()
            updatedItems.addAll(result.result)
            data = updatedItems

            nextCursor = result.next

            notifyNextPageSuccess(result.result.asList())
        }

        override fun onError(e: Throwable) {
            nextPageJob = null
            notifyError(e)
        }

        override fun onCanceled() {
            // NOP
        }
    }

    init {
        // Only a filter that differs from the current one causes a notification and, when live
        // reloading is on, a refetch.
        EventBusImpl.subscribe(this, eventBus.dispatcher, ContentFilterChangedEvent::class) {
            if (this@PagedDataProvider.contentFilter != it.contentFilter) {
                // Update content filter
                this@PagedDataProvider.contentFilter = it.contentFilter
                notifyContentFilterListener(this@PagedDataProvider.contentFilter)

                if (liveReloadingEnabled) {
                    // A live reload passes false, so it does not force a reload.
                    fetch(false)
                }
            }
        }
    }

    private fun isFetchInProgress(): Boolean {
        val j = fetchJob
        // A job counts as running only while it is neither cancelled nor completed.
        return j != null && !j.job.isCancelled && !j.job.isCompleted
    }

    private fun isNextPageInProgress(): Boolean {
        val j = nextPageJob
        return j != null && !j.job.isCancelled && !j.job.isCompleted
    }

    override fun cancel() {
        fetchJob?.cancel()
        nextPageJob?.cancel()

        nextPageJob = null
        fetchJob = null
    }

    override fun disableLiveReloading() {
        liveReloadingEnabled = false
    }

    override fun dispose() {
        // Listeners are cleared after cancelling, so a result arriving later reaches no listener.
        cancel()

        nextPageListener = null
        fetchListener = null
        errorListener = null
        dataListener = null
        contentFilterListener = null
        eventBus.unsubscribe(this)
    }

    override fun enableLiveReloading() {
        liveReloadingEnabled = true
    }

    @Synchronized
    override fun fetch(params: P, forceRefresh: Boolean) {
        // The params are stored so that later refresh and loadNextPage calls reuse them.
        this.params = params
        fetch(forceRefresh)
    }

    override fun hasNextPage(): Boolean {
        return nextCursor != null
    }

    @Synchronized
    override fun loadNextPage(): Boolean {
        // Returns false while a fetch runs or no cursor exists. Returns true when a page is
        // already loading, without starting a second one, or when a new page job is launched.
        return if (!isFetchInProgress() && hasNextPage()) {
            if (isNextPageInProgress()) {
                true
            } else {
                val p = buildParams(false, true)
                nextPageJob = useCase.launch(p, nextPageCompletable)
                true
            }
        } else {
            false
        }
    }

    override fun onContentFilterChanged(listener: (ContentFilter?) -> Unit) {
        contentFilterListener = listener
    }

    override fun onDataChanged(listener: (List<T>) -> Unit) {
        dataListener = listener

        // A listener that registers late gets the current list straight away, but only if the list
        // is not empty.
        if (data.isNotEmpty()) {
            dataListener?.invoke(data)
        }
    }

    override fun onError(listener: (Throwable) -> Unit) {
        errorListener = listener
    }

    override fun onFetchSuccess(listener: (List<T>) -> Unit) {
        fetchListener = listener
    }

    override fun onNextPageSuccess(listener: (List<T>) -> Unit) {
        nextPageListener = listener
    }

    @Synchronized
    override fun refresh() {
        fetch(true)
    }

    @Synchronized
    override fun fetch(forceRefresh: Boolean) {
        // Running jobs are dropped before the new fetch starts. The cursor is cleared so that
        // hasNextPage stays false until the fetch result supplies a new cursor.
        val p = buildParams(forceRefresh, false)
        cancelNextPageJob()
        cancelFetchJob()
        nextCursor = null
        fetchJob = useCase.launch(p, fetchCompletable)
    }

    private fun notifyNextPageSuccess(result: List<T>) {
        this.nextPageListener?.invoke(result)
    }

    private fun notifyContentFilterListener(result: ContentFilter?) {
        this.contentFilterListener?.invoke(result)
    }

    private fun notifyFetchSuccess(result: List<T>) {
        this.fetchListener?.invoke(result)
    }

    private fun notifyError(e: Throwable) {
        errorListener?.invoke(e)
    }

    private fun cancelNextPageJob() {
        nextPageJob?.let {
            // Completed jobs are not cancelled, but the reference is cleared either way.
            if (!it.job.isCompleted) {
                it.cancel()
            }
            nextPageJob = null
        }
    }

    private fun cancelFetchJob() {
        fetchJob?.let {
            if (!it.job.isCompleted) {
                it.cancel()
            }
            fetchJob = null
        }
    }

    /**
     * Returns null when no params have been set. Otherwise it copies the params through their
     * builder.
     */
    private fun buildParams(reload: Boolean, useCursor: Boolean): P? {
        val p = params
        return if (p != null) {
            @Suppress("UNCHECKED_CAST")
            p.builder()
                .apply {
                    // The cursor is sent only for page loads, so a fetch always starts from the
                    // first page.
                    withCursor(if (useCursor) nextCursor else null).forceReload(reload)

                    // Filter values fill only fields the params leave unset. If the params have no
                    // ordering point and the filter has one, the filter's point is used, but a
                    // point set in the params is kept.
                    contentFilter?.let {
                        val orderingPoint = it.orderingPoint
                        if (p.orderingPoint == null && orderingPoint != null) {
                            orderingPoint(orderingPoint)
                        }

                        val contextGeoArea = it.contextGeoArea
                        if (p.contextArea == null && contextGeoArea != null) {
                            // The filter's area is passed as a new list.
                            contextArea(contextGeoArea.toList())
                        }
                    }
                }
                .build() as P
        } else {
            null
        }
    }
}
