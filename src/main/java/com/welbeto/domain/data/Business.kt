package com.welbeto.domain.data

/**
 * Business record whose equality and hashing compare array fields by their contents.
 */
data class Business(
    val id: BusinessId,
    val name: String,
    val shortName: String,
    val slug: String? = null,
    val slogan: String?,
    val description: String?,
    val categories: Array<Category>,
    val url: String?,
    val phone: String?,
    var offers: Array<Offer>,
    val locations: Array<Location>?,
    val images: Array<String>,
    val logo: String?,
    val shareUrl: String?
) {
    /**
     * Array fields are compared element by element, so two businesses holding separate but equal
     * arrays are equal. The generated data-class equals would compare the array references
     * instead.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Business

        if (id != other.id) return false
        if (name != other.name) return false
        if (shortName != other.shortName) return false
        if (slug != other.slug) return false
        if (slogan != other.slogan) return false
        if (description != other.description) return false
        if (!categories.contentEquals(other.categories)) return false
        if (url != other.url) return false
        if (phone != other.phone) return false
        if (!offers.contentEquals(other.offers)) return false
        // locations may be null; two null values count as equal, and null never equals a non-null
        // array.
        if (!locations.contentEquals(other.locations)) return false
        if (!images.contentEquals(other.images)) return false
        if (logo != other.logo) return false
        if (shareUrl != other.shareUrl) return false

        return true
    }

    /**
     * Mirrors equals so that equal businesses hash alike. Because offers is a var, reassigning it
     * changes the result of both methods.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + shortName.hashCode()
        // hashCode on a null slug, slogan, description, url, phone, logo or shareUrl gives 0, and
        // contentHashCode on null locations also gives 0.
        result = 31 * result + slug.hashCode()
        result = 31 * result + slogan.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + categories.contentHashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + phone.hashCode()
        result = 31 * result + offers.contentHashCode()
        result = 31 * result + locations.contentHashCode()
        result = 31 * result + images.contentHashCode()
        result = 31 * result + logo.hashCode()
        result = 31 * result + shareUrl.hashCode()
        return result
    }
}
