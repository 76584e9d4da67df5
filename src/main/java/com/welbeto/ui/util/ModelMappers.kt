/*
 * Maps domain objects into UI forms: a Location's address centre into a Google LatLng, a list of
 * businesses into one flat display list, and a placeholder Location built from only an id and a
 * name. Each business contributes a header item followed by one item per offer, and every offer
 * carries a trimmed copy of its business made by withBusiness.
 */
package com.welbeto.ui.util

import com.google.android.gms.maps.model.LatLng
import com.welbeto.domain.data.Address
import com.welbeto.domain.data.Business
import com.welbeto.domain.data.GeoLocation
import com.welbeto.domain.data.Location
import com.welbeto.domain.data.Offer
import com.welbeto.ui.data.LMGListItem
import com.welbeto.ui.data.viewmodel.BusinessSectionHeader
import com.welbeto.ui.data.viewmodel.OfferListItem

fun Location.addressCenterLatLng(): LatLng {
    return address.center.toLatLng()
}

fun com.welbeto.common.model.LatLng.toGoogleLatLng() = LatLng(latitude, longitude)

/**
 * Businesses A with two offers and B with none give [header A, offer, offer, header B], in input
 * order.
 */
fun List<Business>.toListItems(): List<LMGListItem> {
    val listItems = mutableListOf<LMGListItem>()

    forEach {
        listItems.add(BusinessSectionHeader(it))
        listItems.addAll(it.offers.map { offer -> OfferListItem(offer.withBusiness(it), it, true) })
    }

    return listItems
}

/**
 * Keeps the business identity, names, images, logo and share URL but clears slogan, description,
 * contacts, categories, locations and offers, so the nested business holds no offers of its own.
 */
fun Offer.withBusiness(business: Business) = copy(
    business = Business(
        business.id,
        business.name,
        business.shortName,
        slogan = null,
        description = null,
        url = null,
        phone = null,
        categories = emptyArray(),
        locations = null,
        offers = emptyArray(),
        images = business.images,
        logo = business.logo,
        shareUrl = business.shareUrl
    )
)

/**
 * The address is filled with empty strings and a (0.0, 0.0) centre, which isNotOrigin in MapUtils
 * reports as false.
 */
fun createLocation(id: String, name: String): Location {
    return Location(
        id,
        name,
        Address(id, null, "", "", "", "", "", "", GeoLocation(0.0, 0.0), "", ""),
        null,
        null,
        32.0,
        null,
        "",
        HashMap()
    )
}
