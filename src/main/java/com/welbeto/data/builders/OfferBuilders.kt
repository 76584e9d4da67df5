/*
 * DSL entry points: `buildOffers` returns everything an `OffersBuilder` collected, and
 * `buildOffer` builds a single offer.
 */
package com.welbeto.data.builders

import com.welbeto.domain.data.Offer

fun buildOffers(init: OffersBuilder.() -> Unit): List<Offer> {
    val builder = OffersBuilder()
    builder.init()
    return builder.offers
}

fun buildOffer(id: String, init: OfferBuilder.() -> Unit): Offer {
    val builder = OfferBuilder(id)
    builder.init()
    return builder.build()
}
