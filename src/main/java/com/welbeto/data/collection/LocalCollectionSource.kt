/*
 * Storage for collections, keyed by request params, for lists and single items alike. The factory
 * calls the has methods to decide whether a read can be served locally. The get methods are
 * reached only when has returned true for the same params, unless a caller bypasses the factory.
 */
package com.welbeto.data.collection

import com.welbeto.domain.data.Collection
import com.welbeto.domain.data.PagedList
import com.welbeto.domain.data.params.CollectionListRequestParams
import com.welbeto.domain.data.params.DetailsRequestParams

interface LocalCollectionSource {

    fun hasCollectionList(params: CollectionListRequestParams): Boolean

    fun saveCollectionList(
        collections: PagedList<Collection>,
        params: CollectionListRequestParams
    )

    /**
     * Only read after hasCollectionList returned true for these params.
     */
    fun getCollectionList(params: CollectionListRequestParams): PagedList<Collection>

    fun hasCollection(
        params: DetailsRequestParams
    ): Boolean

    fun saveCollection(
        collection: Collection,
        params: DetailsRequestParams
    )

    /**
     * Only read after hasCollection returned true for these params.
     */
    fun getCollection(params: DetailsRequestParams): Collection

    fun clear()

    companion object {
        const val pageSize = 15
        const val prefetchDistance = 5
    }
}
