/*
 * Accumulates offers in insertion order, keeping duplicates. `addOffer` builds an offer from an
 * id, and `Offer.add` appends an offer that is already built.
 */
package com.welbeto.data.builders

import com.welbeto.domain.data.Offer

@DslBuilder
class OffersBuilder {
    val offers = mutableListOf<Offer>()

    fun Offer.add() {
        offers.add(this)
    }

    fun addOffer(id: String, init: OfferBuilder.() -> Unit) {
        val builder = OfferBuilder(id)
        builder.init()
        val offer = builder.build()
        offers.add(offer)
    }
}
