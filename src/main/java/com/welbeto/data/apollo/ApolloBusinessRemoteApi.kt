/*
 * Turns domain request params into the three GraphQL queries, runs them through the ApiClient with
 * the caller's session, and maps the responses into a Business or a page of them. Each fetch keeps
 * the same order: it builds the query from params, converting every geo point and area with
 * toCoordinates, then executes it. A null result is rejected with EmptyApiResponseException, and
 * anything else goes to the mapping helpers. List fetches return a PagedList whose next and
 * previous cursors come from the response, so callers page by passing a cursor back in params.
 */
package com.welbeto.data.apollo

import com.apollographql.apollo.api.Input
import com.welbeto.common.exceptions.EmptyApiResponseException
import com.welbeto.data.business.BusinessRemoteApi
import com.welbeto.data.collection6.BusinessDetailsQuery
import com.welbeto.data.collection6.BusinessesListQuery
import com.welbeto.data.collection6.CollectionBusinessListQuery
import com.welbeto.data.graphql.ApiClient
import com.welbeto.data.mapper.toCoordinates
import com.welbeto.domain.data.Business
import com.welbeto.domain.data.PagedList
import com.welbeto.domain.data.Session
import com.welbeto.domain.data.params.BusinessListRequestParams
import com.welbeto.domain.data.params.CollectionContentsListRequestParams
import com.welbeto.domain.data.params.DetailsRequestParams

/**
 * Keeps no state beyond the injected client, and each call builds a fresh query from its own
 * params.
 */
class ApolloBusinessRemoteApi(
    private val client: ApiClient
) : BusinessRemoteApi {

    override suspend fun fetchCollectionContents(
        session: Session,
        params: CollectionContentsListRequestParams
    ): PagedList<Business> {

        val query = CollectionBusinessListQuery.builder()
            .collectionId(params.collectionId)
            .cursor(params.cursor)
            .orderingGeoPoint(params.orderingPoint?.toCoordinates())
            .originGeoPoint(params.originPoint?.toCoordinates())
            .contextGeoArea(params.contextArea?.map { it.toCoordinates() })
            .limit(params.limit)
            .build()

        // This fetch has two null checks: one for the whole result here and one for the feed's
        // businesses list below. Both throw the same exception with the same message, so a caller
        // cannot tell them apart.
        val result = client.executeQuery(query, session)
            ?: throw EmptyApiResponseException("Received an empty result when retrieving collection businesses with params $params")

        val nodes = result.collection.businessFeed.businesses
            ?: throw EmptyApiResponseException("Received an empty result when retrieving collection businesses with params $params")

        // Nodes are mapped in order, so the page keeps the server's ordering. A non-null but empty
        // list gives an empty page, not an exception.
        val businesses = nodes.map { node -> businessListItem(node) }
        val cursor = collectionCursor(result)
        return PagedList<Business>(
            cursor.next,
            cursor.previous,
            businesses.toTypedArray()
        )

    }

    override suspend fun fetchBusinessList(
        session: Session,
        params: BusinessListRequestParams
    ): PagedList<Business> {
        // The limitToSaved flag goes to bookmarked and the search text is wrapped in an Apollo
        // Input. The state filters are derived from the whole params object by stateFilters, not
        // copied from a single field.
        val query = BusinessesListQuery.newBuilder()
            .bookmarked(params.limitToSaved)
            .cursor(params.cursor)
            .orderingGeoPoint(params.orderingPoint?.toCoordinates())
            .originGeoPoint(params.originPoint?.toCoordinates())
            .qInput(Input.optional(params.searchQuery))
            .stateTypes(stateFilters(params))
            .apply {
                // When ignoreContextArea is true, the builder never receives a context area, even
                // if params carry one. When it is false, a null contextArea is passed on as null.
                if (!params.ignoreContextArea) {
                    contextGeoArea(params.contextArea?.map { it.toCoordinates() })
                }
            }
            .build()

        // Unlike the collection fetch, this method checks only the whole result for null before
        // feedBusinesses and feedCursor read it.
        val result = client.executeQuery(query, session)

        if (result != null) {
            val businesses = feedBusinesses(result)
            val cursor = feedCursor(result)
            return PagedList(
                cursor.next,
                cursor.previous,
                businesses.toTypedArray()
            )
        } else {
            throw EmptyApiResponseException("Received an empty result from GetBusinessesWithParam with $params")
        }
    }

    override suspend fun fetchDetails(
        session: Session,
        params: DetailsRequestParams
    ): Business {

        val query = BusinessDetailsQuery.builder()
            .setBusinessId(params.entityId)
            .setOrderingGeoPoint(params.orderingPoint?.toCoordinates())
            .setOriginGeoPoint(params.originPoint?.toCoordinates())
            .setContextGeoArea(params.contextArea?.map { it.toCoordinates() })
            .build()

        // A null result is the only failure handled here, and businessDetails receives the full
        // response.
        val result = client.executeQuery(query, session)

        if (result != null) {
            return businessDetails(result)
        } else {
            throw EmptyApiResponseException("Received an empty result when retrieving a business with id: $params")
        }
    }

}
