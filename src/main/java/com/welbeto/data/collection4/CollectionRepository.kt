package com.welbeto.data.collection4

import com.welbeto.domain.data.Collection
import com.welbeto.domain.data.PagedList
import com.welbeto.domain.data.Session
import com.welbeto.domain.data.params.CollectionListRequestParams
import com.welbeto.domain.data.params.DetailsRequestParams

/**
 * Repository for offer collections
 */
interface CollectionRepository {
    /**
     * Fetches a **list** of available collections
     *
     * Returns: List of value objects containing the [Collection] data for the given [params]
     */
    suspend fun fetchCollections(session: Session, params: CollectionListRequestParams): PagedList<Collection>

    /**
     * Fetches a single collection
     *
     * Returns: A [Collection] value object
     */
    suspend fun fetchCollection(session: Session, params: DetailsRequestParams): Collection

    /**
     * Takes no session or params, so it acts on the repository as a whole rather than on one
     * request.
     */
    suspend fun clear()
}
