/*
 * Fetches collections from the GraphQL API by building a list or details query from the request
 * params, running it through ApiClient with the caller's session, and mapping the response through
 * CollectionMapper. A null response becomes an EmptyApiResponseException that carries the params,
 * so callers get either a result or an exception.
 */
package com.welbeto.data.collection2

import com.welbeto.common.exceptions.EmptyApiResponseException
import com.welbeto.data.collection.RemoteCollectionSource
import com.welbeto.data.graphql.ApiClient
import com.welbeto.data.graphql.ApiConfig
import com.welbeto.data.mapper.toCoordinates
import com.welbeto.data.collection6.CollectionDetailsQuery
import com.welbeto.data.collection6.CollectionListQuery
import com.welbeto.data.util.TimeZoneProvider
import com.welbeto.domain.data.Collection
import com.welbeto.domain.data.PagedList
import com.welbeto.domain.data.Session
import com.welbeto.domain.data.params.CollectionListRequestParams
import com.welbeto.domain.data.params.DetailsRequestParams

/**
 * The no-argument constructor takes its client from ApiConfig.
 */
class CollectionRepositoryImpl(private val client: ApiClient) : RemoteCollectionSource {
    constructor() : this(ApiConfig.getApiClient())

    override suspend fun fetchCollectionList(
        session: Session,
        params: CollectionListRequestParams
    ): PagedList<Collection> {
        // Tags are set only when they are non-null and non-empty, so both null and an empty list
        // leave them unset; the timezone is read from TimeZoneProvider on each call.
        val query = CollectionListQuery.builder()
            .contextGeoArea(params.contextArea?.map { it.toCoordinates() })
            .limit(params.limit)
            .cursor(params.cursor)
            .timezone(TimeZoneProvider.instance.getTimezone())
            .apply { params.tags?.takeIf { it.isNotEmpty() }?.toMutableList()?.run { tags(this) } }
            .build()
        val response = client.executeQuery(query, session)
            ?: throw EmptyApiResponseException("Received an empty api response from Collection.getWithListParam with params $params")
        val collections = CollectionMapper.toCollectionList(response.collectionFeed())
        val cursor = CollectionMapper.toCursor(response)
        // The cursor supplies the paging links, next then previous, and the mapped collections go
        // in as an array.
        return PagedList(cursor.next, cursor.previous, collections.toTypedArray())
    }

    override suspend fun fetchCollection(
        session: Session,
        params: DetailsRequestParams
    ): Collection {
        // Only the entity id from the params goes into the query.
        val query = CollectionDetailsQuery.builder().setCollectionId(params.entityId).build()
        val response = client.executeQuery(query, session)
            ?: throw EmptyApiResponseException("Received an empty response from Collection.getWithDetailParams with params $params")
        return CollectionMapper.toCollection(response)
    }
}
