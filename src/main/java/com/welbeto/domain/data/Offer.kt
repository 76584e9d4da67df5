/*
 * Holds an offer's content, business, locations, flags, bookmark state and redemption state, and
 * derives its first flag and loyalty status. Because a data class compares array fields by
 * reference, equals and hashCode are written by hand to compare arrays by content. The business is
 * compared only by its id. The two methods use the same fields in the same way, so they must be
 * changed together.
 */
package com.welbeto.domain.data

data class Offer(
    val id: String,
    val slug: String? = null,
    val headline: String,
    var subHeadline: String,
    val details: String,
    val legal: String?,
    val images: Array<String>?,
    val promo: String?,
    var business: Business?,
    var locations: Array<Location>?,
    val schedules: Array<String>?,
    val flags: Array<Flag>?,
    var isBookmarked: Boolean,
    val shareUrl: String,
    var stateMeta: OfferStateMeta?,
) {

    /**
     * The first flag of the offer, or null when there is none.
     */
    val flag: Flag?
        get() {
            // Only indexes after checking for null and empty, so an empty array gives null just as
            // a missing one does.
            if (flags != null && flags.isNotEmpty()) return flags[0]
            return null
        }

    /**
     * True only when the first flag is PunchCard, the offer is not bookmarked and stateMeta exists
     * with stateType Default; a null stateMeta makes this false.
     */
    val isLoyalty: Boolean
        get() = flag == Flag.PunchCard &&
            !isBookmarked &&
            stateMeta?.stateType == RedemptionStateType.Default

    /**
     * Shows only the business id and leaves out the arrays, the details and the state.
     */
    override fun toString(): String {
        return "Offer(id=$id, slug=$slug, headline=$headline, subheadline=$subHeadline, business=${business?.id}, isBookmarked=$isBookmarked)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same class, not just a subtype.
        if (other == null || this::class != other::class) return false

        other as Offer

        if (id != other.id) return false
        if (slug != other.slug) return false
        if (headline != other.headline) return false
        if (subHeadline != other.subHeadline) return false
        if (details != other.details) return false
        if (legal != other.legal) return false
        // For nullable arrays, two nulls count as equal, but null and an empty array do not.
        if (!images.contentEquals(other.images)) return false
        if (promo != other.promo) return false
        // Offers whose businesses share an id count as equal even if other business fields differ.
        if (business?.id != other.business?.id) return false
        if (!locations.contentEquals(other.locations)) return false
        if (!schedules.contentEquals(other.schedules)) return false
        if (!flags.contentEquals(other.flags)) return false
        if (isBookmarked != other.isBookmarked) return false
        if (shareUrl != other.shareUrl) return false
        if (stateMeta != other.stateMeta) return false

        return true
    }

    /**
     * The fields, array content hashes and business id match equals. Mutable vars such as
     * isBookmarked feed into it, so changing them changes the hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (slug?.hashCode() ?: 0)
        result = 31 * result + headline.hashCode()
        result = 31 * result + subHeadline.hashCode()
        result = 31 * result + details.hashCode()
        result = 31 * result + (legal?.hashCode() ?: 0)
        result = 31 * result + (images?.contentHashCode() ?: 0)
        result = 31 * result + (promo?.hashCode() ?: 0)
        result = 31 * result + (business?.id?.hashCode() ?: 0)
        result = 31 * result + (locations?.contentHashCode() ?: 0)
        result = 31 * result + (schedules?.contentHashCode() ?: 0)
        result = 31 * result + (flags?.contentHashCode() ?: 0)
        result = 31 * result + isBookmarked.hashCode()
        result = 31 * result + shareUrl.hashCode()
        result = 31 * result + (stateMeta?.hashCode() ?: 0)
        return result
    }
}
