/*
 * Declares a paged list source of items of type T, driven by request params P. Callers fetch with
 * stored or passed params, page forward, and register listeners for data changes, errors, fetch
 * and next-page success, and content-filter changes.
 */
package com.welbeto.provider

import androidx.annotation.Keep

import com.welbeto.common.contentfilter.ContentFilter
import com.welbeto.domain.data.params.ListRequestParams

@Keep
interface DataProvider<T, P : ListRequestParams<P, *>> {
    
    /**
     * Nullable, so no params need exist before the first fetch.
     */
    var params: P?
    
    fun fetch(forceRefresh: Boolean)
    
    fun fetch(params: P, forceRefresh: Boolean)
    
    fun refresh()
    
    fun hasNextPage(): Boolean
    
    fun loadNextPage(): Boolean
    
    fun dispose()
    
    fun enableLiveReloading()
    
    fun disableLiveReloading()
    
    fun cancel()
    
    fun onDataChanged(listener: (items: List<T>) -> Unit)
    
    fun onError(listener: (e: Throwable) -> Unit)
    
    fun onFetchSuccess(listener: (items: List<T>) -> Unit)
    
    fun onNextPageSuccess(listener: (items: List<T>) -> Unit)
    
    fun onContentFilterChanged(listener: (ContentFilter?) -> Unit)
}
