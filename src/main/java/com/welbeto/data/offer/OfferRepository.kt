/*
 * Sends offer bookmark mutations and offer queries through an ApiClient with the caller's Session,
 * and turns the results into domain Offer objects with OfferMapper. Bookmark calls pick the create
 * or the delete mutation from the requested flag and return the boolean the server reports. Fetch
 * calls build a query from the request params, converting geo points with toCoordinates. A null
 * response from the client becomes an EmptyApiResponseException instead of an empty value.
 */
package com.welbeto.data.offer

import com.welbeto.common.exceptions.EmptyApiResponseException
import com.welbeto.data.collection6.CreateOfferBookmarkMutation
import com.welbeto.data.collection6.DeleteOfferBookmarkMutation
import com.welbeto.data.collection6.OfferDetailsQuery
import com.welbeto.data.collection6.OffersByLocationQuery
import com.welbeto.data.graphql.ApiClient
import com.welbeto.data.graphql.ApiConfig
import com.welbeto.data.mapper.toCoordinates
import com.welbeto.data.offers.RemoteOfferApi
import com.welbeto.domain.data.Offer
import com.welbeto.domain.data.Session
import com.welbeto.domain.data.params.BookmarkOfferParams
import com.welbeto.domain.data.params.DetailsRequestParams
import com.welbeto.domain.data.params.OffersByLocationListRequestParams

class OfferRepository(private val client: ApiClient) : RemoteOfferApi {
    /**
     * The no-argument constructor takes its client from ApiConfig.getApiClient().
     */
    constructor() : this(ApiConfig.getApiClient())

    override suspend fun bookmarkOffer(
        session: Session,
        params: BookmarkOfferParams
    ): Boolean {
        // The flag only chooses the mutation: true sends a create and false sends a delete. The
        // result is the server's answer, not the flag passed in.
        return if (params.isBookmarked) {
            createBookmark(params, session)
        } else {
            removeBookmark(params, session)
        }
    }

    private suspend fun createBookmark(params: BookmarkOfferParams, session: Session): Boolean {
        val mutationBuilder =
            CreateOfferBookmarkMutation.builder().offerId(params.offerId).businessId(params.businessId)
        // Location ids are added only when present; a null list leaves the field unset on the
        // mutation. A present list is passed as a copy made with toMutableList.
        params.locationIds?.let { mutationBuilder.locationIds(it.toMutableList()) }

        val mutation = mutationBuilder.build()
        // A null result throws instead of returning false. Callers can then tell a missing
        // response apart from the server answering false.
        val resultData = client.executeMutation(mutation, session)
            ?: throw EmptyApiResponseException("Received an empty response when creating an offer bookmark")
        return resultData.createOfferBookmark
    }

    private suspend fun removeBookmark(params: BookmarkOfferParams, session: Session): Boolean {
        val mutationBuilder =
            DeleteOfferBookmarkMutation.builder().offerId(params.offerId).businessId(params.businessId)
        params.locationIds?.let { mutationBuilder.locationIds(it.toMutableList()) }

        val mutation = mutationBuilder.build()
        val resultData = client.executeMutation(mutation, session)
            ?: throw EmptyApiResponseException("Received an empty response when removing an offer bookmark")
        return resultData.deleteOfferBookmark
    }

    override suspend fun fetchOffer(session: Session, params: DetailsRequestParams): Offer {
        // The ordering point, origin point and context area are optional. Each absent value
        // reaches the builder as null through the safe calls.
        val query = OfferDetailsQuery.builder()
            .setOfferId(params.entityId)
            .setOrderingGeoPoint(params.orderingPoint?.toCoordinates())
            .setOriginGeoPoint(params.originPoint?.toCoordinates())
            .setContextGeoArea(params.contextArea?.map { it.toCoordinates() })
            .build()
        val queryData = client.executeQuery(query, session)
            ?: throw EmptyApiResponseException("Received an empty response when getting an offer with params $params")
        // The mapper returns Offer?, so the result is checked for null a second time. A null here
        // raises the same exception and message as a null query response.
        return OfferMapper.toOffer(queryData.offer())
            ?: throw EmptyApiResponseException("Received an empty response when getting an offer with params $params")
    }

    override suspend fun fetchOffers(
        session: Session,
        params: OffersByLocationListRequestParams
    ): List<Offer> {
        val query = OffersByLocationQuery.builder()
            .setBusinessLocationsContextGeoArea(params.contextArea?.map { it.toCoordinates() })
            .setLocationId(params.locationId)
            .setOriginGeoPoint(params.originPoint?.toCoordinates())
            .build()
        // A null response throws. Otherwise every offer of the location is mapped in the order the
        // server returned.
        val data = client.executeQuery(query, session)
            ?: throw EmptyApiResponseException("Received an empty result when retrieving a business with id: $params")
        return OfferMapper.toOfferList(data)
    }
}
