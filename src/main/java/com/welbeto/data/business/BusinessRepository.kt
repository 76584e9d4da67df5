/*
 * Decides where business data is read from. Each load* method returns the remote source when a
 * refresh is requested or the local store lacks data for those params, and the local source
 * otherwise. Both sources are built lazily on first access and then reused for every later call.
 */
package com.welbeto.data.business

import com.welbeto.common.model.OfferBookmarkingConfig
import com.welbeto.domain.data.params.BusinessListRequestParams
import com.welbeto.domain.data.params.CollectionContentsListRequestParams
import com.welbeto.domain.data.params.DetailsRequestParams

class BusinessRepository(
    private val remote: BusinessRemoteApi,
    private val local: BusinessLocalStore,
    val offerBookmarkingStatus: OfferBookmarkingConfig
) {

    private val remoteSource by lazy {
        RemoteBusinessDataSource(remote)
    }
    private val localSource by lazy {
        LocalBusinessDataSource(local)
    }

    /**
     * This always returns the local source, whatever a load* call chose.
     */
    val businessSource: BusinessDataSource
        get() = localSource

    // The local source is used only when no refresh is requested and the data is already stored.
    fun loadDetails(params: DetailsRequestParams, refresh: Boolean): BusinessDataSource {
        // The check short-circuits, so with refresh true the store's hasDetails is never called.
        // For example, refresh false with stored details gives localSource, while refresh false
        // without stored details gives remoteSource.
        return if (refresh || !local.hasDetails(params)) {
            remoteSource
        } else {
            localSource
        }
    }

    fun loadBusinessList(params: BusinessListRequestParams, refresh: Boolean): BusinessDataSource {
        return if (refresh || !local.hasBusinessList(params)) {
            remoteSource
        } else {
            localSource
        }
    }


    fun loadCollectionContents(
        params: CollectionContentsListRequestParams,
        refresh: Boolean
    ): BusinessDataSource {
        return if (refresh || !local.hasCollectionContents(params)) {
            remoteSource
        } else {
            localSource
        }
    }
}
