/*
 * Fetches locations from the remote API. Each method builds a query from the request parameters,
 * mapping optional geo areas and points to coordinates. It runs the query through the shared
 * client under the caller's session and converts the response into domain objects. An empty
 * response raises EmptyApiResponseException rather than returning null.
 */
package com.welbeto.data.location3

import com.welbeto.common.exceptions.EmptyApiResponseException
import com.welbeto.data.collection6.LocationDetailsQuery
import com.welbeto.data.collection6.LocationListQuery
import com.welbeto.data.graphql.ApiClient
import com.welbeto.data.graphql.ApiConfig
import com.welbeto.data.mapper.toCoordinates
import com.welbeto.data.store.RemoteLocationSource
import com.welbeto.domain.data.Location
import com.welbeto.domain.data.PagedList
import com.welbeto.domain.data.Session
import com.welbeto.domain.data.params.DetailsRequestParams
import com.welbeto.domain.data.params.LocationListRequestParams

/**
 * Remote location source backed by the API client.
 */
class DefaultPlaceRepository(
    val client: ApiClient,
) : RemoteLocationSource {
    /**
     * Allows construction without arguments, taking the client from ApiConfig.
     */
    @Suppress("unused")
    constructor() : this(ApiConfig.getApiClient())

    /**
     * Fetches a [PagedList] of [Location] items.
     */
    override suspend fun getLocationList(
        session: Session,
        params: LocationListRequestParams,
    ): PagedList<Location> {
        val operation = LocationListQuery.newBuilder()
            .contextGeoArea(
                params.contextArea?.map { it.toCoordinates() }
            )
            .orderingGeoPoint(params.orderingPoint?.toCoordinates())
            .originGeoPoint(params.originPoint?.toCoordinates())
            .cursor(params.cursor)
            .limit(params.limit)
            .build()

        // A null result throws, so callers receive either a list or an exception.
        val result = client.executeQuery(operation, session)
            ?: throw EmptyApiResponseException("Received an empty result from LocationList with $params")

        val feedFragment = toLocationList(result.locationFeed)
        val feed = toFeedFragment(result)

        // The cursors come from the value built by toFeedFragment, and the items come from the
        // converted location feed, copied into an array.
        return PagedList(feed.next, feed.previous, feedFragment.toTypedArray())
    }

    /**
     * Fetches a business by id.
     */
    override suspend fun getLocation(session: Session, params: DetailsRequestParams): Location {
        val operation = LocationDetailsQuery.newBuilder()
            .setBusinessLocationsContextGeoArea(
                params.contextArea?.map { it.toCoordinates() }
            )
            .setLocationId(params.entityId)
            .setOriginGeoPoint(params.originPoint?.toCoordinates())
            .build()

        // Handles a null result the same way as the list query; the message includes the full
        // params.
        val result = client.executeQuery(operation, session)
            ?: throw EmptyApiResponseException("Received an empty result when retrieving a business with id: $params")
        return toLocation(result)
    }
}
