/*
 * Carries the offer, business, location IDs and bookmark flag for one bookmark change. Equality is
 * written by hand because a data class compares array properties by reference.
 */
package com.welbeto.domain.data.params

data class BookmarkOfferParams(
    val offerId: String,
    val locationIds: Array<String>,
    val isBookmarked: Boolean,
    val businessId: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || BookmarkOfferParams::class != other::class) return false
        other as BookmarkOfferParams
        if (offerId != other.offerId) return false
        // contentEquals compares the location IDs element by element, in order, so two separately
        // built arrays holding the same IDs count as equal.
        if (!locationIds.contentEquals(other.locationIds)) return false
        if (businessId != other.businessId) return false
        return isBookmarked == other.isBookmarked
    }

    override fun hashCode(): Int {
        var result = offerId.hashCode()
        result = 31 * result + locationIds.contentHashCode()
        result = 31 * result + (if (isBookmarked) 1 else 0)
        result = 31 * result + businessId.hashCode()
        return result
    }
}
