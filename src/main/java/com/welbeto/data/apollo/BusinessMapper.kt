/*
 * Converts query result types into domain objects: it reads pagination cursors from the business
 * feed and collection responses, turns business, location and offer fragments into Business
 * values, and turns a request's offer state into a list of state-name filters. Each public
 * function wraps its private converter in with and passes the receiver straight on. The three
 * business converters take the same steps: map the business locations, map each offer with its own
 * locations, then build the Business from the fragment using both lists.
 */
package com.welbeto.data.apollo

import com.welbeto.data.location9.CursorFragment
import com.welbeto.data.mapper.toBusiness
import com.welbeto.data.mapper.toLocation
import com.welbeto.data.mapper.toOffer
import com.welbeto.data.mapper.toStateName
import com.welbeto.data.collection6.BusinessDetailsQuery
import com.welbeto.data.collection6.BusinessesListQuery
import com.welbeto.data.collection6.CollectionBusinessListQuery
import com.welbeto.domain.data.Business
import com.welbeto.domain.data.Location
import com.welbeto.domain.data.Offer
import com.welbeto.domain.data.RedemptionStateType
import com.welbeto.domain.data.params.BusinessListRequestParams

// BusinessesListQuery
fun feedCursor(f: BusinessesListQuery.Data) = with(f) {
    toFeedCursor(this)
}

fun feedBusinesses(f: BusinessesListQuery.Data) = with(f) {
    toFeedBusinesses(this)
}

/**
 * Every step of the chain is a non-null property access, so the cursor fragment comes straight
 * from the feed with no fallback value.
 */
private fun toFeedCursor(f: BusinessesListQuery.Data): CursorFragment =
    f.businessFeed
        .cursor
        .fragments
        .cursorFragment

/**
 * Businesses keep their feed order; an empty feed gives an empty list. The call resolves to the
 * private overload taking BusinessesListQuery.Business2.
 */
private fun toFeedBusinesses(f: BusinessesListQuery.Data): List<Business> =
    f.businessFeed.businesses.map { toBusiness(it) }

// CollectionBusinessListQuery
fun collectionCursor(g: CollectionBusinessListQuery.Data) = with(g) {
    toCollectionCursor(this)
}

/**
 * Same cursor path as the feed version, but reached through the collection that wraps the feed.
 */
private fun toCollectionCursor(g: CollectionBusinessListQuery.Data): CursorFragment =
    g.collection
        .businessFeed
        .cursor
        .fragments
        .cursorFragment

fun stateFilters(params: BusinessListRequestParams) = with(params) {
    toStateFilters(this)
}

/**
 * Gives at most one state name. InProgress becomes the name for Progress and Earned the name for
 * Ready, while any other state adds nothing. The !! throws if toStateName returns null for that
 * state.
 */
private fun toStateFilters(params: BusinessListRequestParams): List<String>? {
    val list = arrayListOf<String>()

    when (params.stateType) {
        BusinessListRequestParams.OfferStateType.InProgress -> {
            list.add(toStateName(RedemptionStateType.Progress)!!)
        }
        BusinessListRequestParams.OfferStateType.Earned -> {
            list.add(toStateName(RedemptionStateType.Ready)!!)
        }
        else -> {
            // --- Do nothing! ---
        }
    }

    // An empty list becomes null, so a request with no matching state carries no state filter at
    // all.
    return if (list.isEmpty()) null else list
}

// BusinessDetailsQuery
fun businessDetails(d: BusinessDetailsQuery.Data) = with(d) {
    toBusinessDetails(this)
}

// CollectionBusinessListQuery
fun businessListItem(c: CollectionBusinessListQuery.Business2) = with(c) {
    toBusinessListItem(this)
}

/**
 * Offer locations come from each offer's own location fragments, separate from the business-level
 * locations, so an offer lists only its own places.
 */
private fun toBusiness(c: BusinessesListQuery.Business2): Business {
    val locations = c.locations.map {
        it.fragments.locationFragment.toLocation()
    }
    val offers = c.offers.map { it ->
        val offerListItemFragment = it.fragments.offerListItemFragment
        val offerLocations = it.locations.map {
            it.fragments.locationOfferFragment.toLocation()
        }
        offerListItemFragment.toOffer(offerLocations)
    }

    return c.fragments.businessListItemWithShareFragment.toBusiness(
        locations,
        offers
    )
}

/**
 * Same steps as the list converters, but the Business is built from the details fragment of the
 * single business in the response.
 */
private fun toBusinessDetails(d: BusinessDetailsQuery.Data): Business {
    val b = d.business

    val locations = b.locations.map {
        it.fragments.locationFragment.toLocation()
    }
    val offers = b.offers.map { it ->
        val offerListItemFragment = it.fragments.offerListItemFragment
        val offerLocations = it.locations.map {
            it.fragments.locationOfferFragment.toLocation()
        }
        offerListItemFragment.toOffer(offerLocations)
    }

    return b.fragments.businessDetailsFragment.toBusiness(locations, offers)
}

/**
 * Same mapping as the feed converter, applied to the collection query's Business2 type and its
 * list fragment.
 */
private fun toBusinessListItem(c: CollectionBusinessListQuery.Business2): Business {
    val locations: List<Location> = c.locations.map {
        it.fragments.locationFragment.toLocation()
    }
    val offers: List<Offer> = c.offers.map { it ->
        val offerListItemFragment = it.fragments.offerListItemFragment
        val offerLocations = it.locations.map {
            it.fragments.locationOfferFragment.toLocation()
        }
        offerListItemFragment.toOffer(offerLocations)
    }

    return c.fragments.businessListItemWithShareFragment.toBusiness(
        locations,
        offers
    )
}
