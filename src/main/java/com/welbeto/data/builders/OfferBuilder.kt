/*
 * Collects an offer's fields through mutable properties and nested builders inside a DSL block,
 * then `build` copies them into an `Offer`. `build` reads whatever values are current, so it must
 * run after the block has finished.
 */
package com.welbeto.data.builders

import com.welbeto.domain.data.Business
import com.welbeto.domain.data.Flag
import com.welbeto.domain.data.Location
import com.welbeto.domain.data.Offer
import com.welbeto.domain.data.OfferStatus

@DslBuilder
class OfferBuilder(id: String) {
    val offerId: String
    var name: String = ""

    var subtitle: String = ""

    var description: String = ""

    var brand: String? = null

    var images: List<String>? = null

    var url: String? = null

    var status: OfferStatus = OfferStatus.Live


    var business: Business? = null

    var locations: List<Location>? = null

    var tags: List<String>? = null

    var featured: Boolean = false

    var terms: String = ""

    var flags: Array<Flag>? = null

    fun setImage(image: String) {
        // Replaces any earlier `images` list with a one-item list.
        images = mutableListOf(image)
    }

    fun buildLocations(init: LocationListBuilder.() -> Unit) {
        val builder = LocationListBuilder()
        builder.init()
        // Each call overwrites `locations`, so a second block discards the locations from the
        // first.
        locations = builder.locations
    }

    fun buildBusiness(id: String, init: BusinessBuilder.() -> Unit) {
        val builder = BusinessBuilder(id)
        builder.init()
        // Each call replaces any business set earlier.
        business = builder.build()
    }
    init {
        offerId = id
    }

    /**
     * Several fields go to parameters with other names: name→headline, brand→legal, url→promo,
     * tags→schedules, featured→bookmarked and terms→shareUrl. Null lists stay null, and
     * `stateMeta` is always null.
     */
    fun build() =
        Offer(
            id = offerId,
            headline = name,
            subHeadline = subtitle,
            details = description,
            legal = brand,
            images = images?.toTypedArray(),
            promo = url,
            business = business,
            locations = locations?.toTypedArray(),
            schedules = tags?.toTypedArray(),
            flags = flags,
            bookmarked = featured,
            stateMeta = null,
            shareUrl = terms,
        )
}
