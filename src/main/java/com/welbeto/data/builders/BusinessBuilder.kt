/*
 * DSL builder for a Business: scalar fields are set directly, while categories, locations and
 * offers come from nested list builders through the buildX methods. Because the class carries the
 * DslBuilder marker, code inside those nested blocks cannot implicitly call this builder's
 * members. build copies every list into an array.
 */
package com.welbeto.data.builders

import com.welbeto.domain.data.Business
import com.welbeto.domain.data.Category
import com.welbeto.domain.data.Location
import com.welbeto.domain.data.Offer

@DslBuilder
class BusinessBuilder(val id: String) {
    var name: String = ""
    var description: String = ""
    var shortDescription: String = ""
    var phone: String? = null
    var website: String? = null
    /**
     * Private, so this can only be filled through buildCategories, and each call replaces the list
     * instead of appending to it.
     */
    private var categories: List<Category> = emptyList()
    var email: String? = null
    var imageUrl: String? = null
    /**
     * Private, so this can only be filled through buildOffers, and each call replaces the list.
     */
    private var offers: List<Offer> = emptyList()
    /**
     * Null until it is assigned or buildLocations runs, and build passes null through rather than
     * an empty array.
     */
    var locations: List<Location>? = null
    var tags: List<String> = emptyList()
    var hours: String? = null
    var status: String? = null
        private set

    fun buildCategories(init: CategoryListBuilder.() -> Unit) {
        categories = CategoryListBuilder().apply(init).categories
    }

    fun buildLocations(init: LocationListBuilder.() -> Unit) {
        locations = LocationListBuilder().apply(init).locations
    }

    fun buildOffers(init: OffersBuilder.() -> Unit) {
        offers = OffersBuilder().apply(init).offers
    }

    internal fun build(): Business {
        return Business(
            id = id,
            name = name,
            description = description,
            shortDescription = shortDescription,
            phone = phone,
            website = website,
            categories = categories.toTypedArray(),
            email = email,
            imageUrl = imageUrl,
            offers = offers.toTypedArray(),
            locations = locations?.toTypedArray(),
            tags = tags.toTypedArray(),
            hours = hours,
            status = status,
        )
    }
}
