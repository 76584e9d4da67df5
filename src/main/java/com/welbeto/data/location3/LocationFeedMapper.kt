/*
 * Converts location list and location detail query results into domain Location objects, and pulls
 * the cursor fragment out of the list feed. The public functions only delegate to private
 * builders. For detail data the business is built twice: first with no locations or offers, so the
 * base location and its offers can point at it, then again with the mapped sibling locations and
 * offers. The returned location points at that second business. For list data, each feed entry
 * becomes a location whose business carries only its categories.
 */
package com.welbeto.data.location3

import com.welbeto.data.collection6.LocationDetailsQuery
import com.welbeto.data.collection6.LocationListQuery
import com.welbeto.data.location9.CursorFragment
import com.welbeto.data.fragment.LocationInBusinessOnLocationFragment
import com.welbeto.data.mapper.toBusiness
import com.welbeto.data.mapper.toCategory
import com.welbeto.data.mapper.toGeoLocation
import com.welbeto.data.mapper.toLocation as toLocationFromFragment
import com.welbeto.data.mapper.toOffer
import com.welbeto.domain.data.Address
import com.welbeto.domain.data.Location

fun toFeedFragment(data: LocationListQuery.Data): CursorFragment {
    return extractFeedFragment(data)
}

private fun extractFeedFragment(data: LocationListQuery.Data): CursorFragment =
    data.locationFeed.cursor.fragments.cursorFragment

fun toLocation(data: LocationDetailsQuery.Data): Location {
    return buildLocation(data)
}

fun toLocationList(feed: LocationListQuery.LocationFeed): List<Location> {
    return buildLocationList(feed)
}

/**
 * Fills only the fields the nested fragment provides; the last three Location arguments are passed
 * positionally as null.
 */
private fun mapLocationFragment(locationFragment: LocationInBusinessOnLocationFragment) = with(locationFragment) {
    Location(
        id = id(),
        name = name(),
        address = mapAddressFragment(address()),
        phone = phone(),
        url = url(),
        distance = distance(),
        null,
        null,
        null
    )
}

private fun buildLocation(data: LocationDetailsQuery.Data): Location {
    // A first business without locations and offers is needed so the offers can refer to it
    val businessFragment = data.location().business().fragments().businessLocationFragment()
    // The empty lists mean the base location and the offers below see a business with no locations
    // or offers of its own.
    val initialBusiness = businessFragment.toBusiness(emptyList(), emptyList())
    val baseLocation = data.location().fragments().locationFragment().toLocationFromFragment(
        initialBusiness
    )
    // Each offer links to the base location alone and to the initial business, not to the final
    // one built further down.
    val offers = data.location().offers().map { offerData ->
        offerData.fragments().offerListItemFragment().toOffer(
            listOf(baseLocation),
            initialBusiness
        )
    }
    // The business's other locations go through mapLocationFragment, so each has its last three
    // Location fields set to null.
    val locations = data.location().business().locations().map { locationData ->
        mapLocationFragment(locationData.fragments().locationInBusinessOnLocationFragment())
    }
    val businessFragmentFinal = data.location().business().fragments().businessLocationFragment()
    // This must come after both maps because toBusiness takes the sibling locations and offers as
    // its arguments.
    val businessFinal = businessFragmentFinal.toBusiness(locations, offers)
    // Rebuilt from the same fragment so the returned location refers to the final business rather
    // than the initial one.
    return data.location().fragments().locationFragment().toLocationFromFragment(
        businessFinal
    )
}

private fun mapAddressFragment(address: LocationInBusinessOnLocationFragment.Address) = with(address) {
    Address(
        id = id(),
        suite = suite(),
        houseNumber = streetAddress(),
        street = street(),
        city = city(),
        country = country(),
        postCode = postalcode(),
        state = state(),
        center = centre().toGeoLocation(),
        null,
        null
    )
}

private fun mapBusinessLocation(location: LocationListQuery.Location2): Location {
    val categories = location.business.categories.map { categoryData ->
        categoryData.fragments.categoryFragment.toCategory()
    }
    val businessFragment = location.business.fragments.businessListItemFragment
    // Only categories is passed by name; toBusiness's other parameters keep the defaults it
    // declares.
    val business = businessFragment.toBusiness(
        categories = categories
    )
    return location.fragments.locationFragment.toLocationFromFragment(business)
}

private fun buildLocationList(feed: LocationListQuery.LocationFeed): List<Location> {
    // Keeps the feed's order; an empty feed gives an empty list.
    return feed.locations.map { location -> mapBusinessLocation(location) }
}
