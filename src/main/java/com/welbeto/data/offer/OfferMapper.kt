package com.welbeto.data.offer

import com.welbeto.data.collection6.OfferDetailsQuery
import com.welbeto.data.collection6.OffersByLocationQuery
import com.welbeto.data.mapper.toCategory
import com.welbeto.data.mapper.toBusiness
import com.welbeto.data.mapper.toLocation
import com.welbeto.data.mapper.toOffer
import com.welbeto.domain.data.Offer

/**
 * Converts offer query results into domain Offer objects.
 */
object OfferMapper {

    /**
     * Maps an offer details query result to an offer
     * @param data OfferDetailsQuery.Offer
     * @return Offer
     */
    fun toOffer(data: OfferDetailsQuery.Offer): Offer? {
        return mapOfferDetails(data)
    }

    /**
     * Mapping from OfferDetailsQuery.Offer to Offer
     * @param data The offer details
     * @return Offer
     */
    private fun mapOfferDetails(data: OfferDetailsQuery.Offer): Offer? {
        // An empty locations list gives an offer with no locations.
        val locations = data.locations().map {
            it.fragments().locationInOfferOrBusinessFragment().toLocation()
        }

        // Categories are mapped before the business because the business is built with them.
        val categories = data.business().categories().map {
            it.fragments().categoryFragment().toCategory()
        }
        val business = data.business().fragments().businessListItemFragment().toBusiness(
            categories = categories
        )
        // May return null, depending on the fragment mapping; OfferRepository.fetchOffer turns
        // that null into EmptyApiResponseException.
        return data.fragments().offerDetailsFragment().toOffer(locations, business)
    }

    /**
     * Maps the offers of a location to a list of offers.
     * @param data OffersByLocationQuery.Data
     * @return List<Offer>
     */
    fun toOfferList(data: OffersByLocationQuery.Data): List<Offer> {
        return mapOfferListItems(data)
    }

    /**
     * Mapping from OffersByLocationQuery.Data to List<Offer>
     * @param data The list of offers response
     * @return List<Offer>
     */
    private fun mapOfferListItems(data: OffersByLocationQuery.Data): List<Offer> {
        // The offers keep the order of the response, and each offer is built only from its list
        // item fragment.
        return data.location().offers().map {
            it.fragments().offerListItemFragment().toOffer()
        }
    }
}
