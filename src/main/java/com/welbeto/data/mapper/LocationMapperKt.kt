/*
 * Builds domain Location and Address values from three fragment shapes that carry different
 * subsets of fields. Each shape has its own private address converter, and any field a shape lacks
 * is filled with null. External place ids always become a map keyed by osm, google, yelp and
 * directwest, and address centres go through toGeoLocation.
 */
package com.welbeto.data.mapper

import com.welbeto.data.location9.LocationFragment
import com.welbeto.data.location9.LocationInOfferOrBusinessFragment
import com.welbeto.data.location9.LocationOfferFragment
import com.welbeto.domain.data.Address
import com.welbeto.domain.data.Business
import com.welbeto.domain.data.Location

/**
 * The business is not part of the fragment, so the caller passes it in; it defaults to null.
 */
fun LocationFragment.toLocation(business: Business? = null): Location {
    return Location(
        id = id,
        name = name,
        address = address.toAddress(),
        phone = phone,
        url = url,
        distance = distance,
        business = business,
        shareUrl = shareUrl,
        externalPlaceIds = hashMapOf(
            "osm" to externalPlaceIds.osm,
            "google" to externalPlaceIds.google,
            "yelp" to externalPlaceIds.yelp,
            "directwest" to externalPlaceIds.directwest
        )
    )
}

/**
 * streetAddress fills houseNumber and postalcode fills postCode; this is the only shape that
 * supplies shortName and timezone along with street-level fields.
 */
private fun LocationFragment.Address2.toAddress() = Address(
    id = id,
    suite = suite,
    houseNumber = streetAddress,
    street = street,
    city = city,
    country = country,
    postCode = postalcode,
    state = state,
    center = centre.toGeoLocation(),
    shortName = nameShort,
    timezone = timezone
)

/**
 * Same as the LocationFragment mapping, except that this shape has no share URL, so shareUrl is
 * null.
 */
fun LocationInOfferOrBusinessFragment.toLocation(business: Business? = null): Location {
    return Location(
        id = id,
        name = name,
        address = address.toAddress(),
        phone = phone,
        url = url,
        distance = distance,
        business = business,
        shareUrl = null,
        externalPlaceIds = hashMapOf(
            "osm" to externalPlaceIds.osm,
            "google" to externalPlaceIds.google,
            "yelp" to externalPlaceIds.yelp,
            "directwest" to externalPlaceIds.directwest
        )
    )
}

private fun LocationInOfferOrBusinessFragment.Address2.toAddress() = Address(
    id = id,
    suite = suite,
    houseNumber = streetAddress,
    street = street,
    city = city,
    country = country,
    postCode = postalcode,
    state = state,
    center = centre.toGeoLocation(),
    shortName = null,
    timezone = null
)

/**
 * Offer-embedded locations carry only id, name, address and place ids; phone, url, distance,
 * business and shareUrl are always null, and there is no business parameter.
 */
fun LocationOfferFragment.toLocation(): Location {
    return Location(
        id = id,
        name = name,
        address = address.toAddress(),
        phone = null,
        url = null,
        distance = null,
        business = null,
        shareUrl = null,
        externalPlaceIds = hashMapOf(
            "osm" to externalPlaceIds.osm,
            "google" to externalPlaceIds.google,
            "yelp" to externalPlaceIds.yelp,
            "directwest" to externalPlaceIds.directwest
        )
    )
}

/**
 * Only city, country, state, centre, short name and timezone are present; the street-level fields
 * are null.
 */
private fun LocationOfferFragment.Address.toAddress() = Address(
    id = id,
    suite = null,
    houseNumber = null,
    street = null,
    city = city,
    country = country,
    postCode = null,
    state = state,
    center = centre.toGeoLocation(),
    shortName = nameShort,
    timezone = timezone
)
