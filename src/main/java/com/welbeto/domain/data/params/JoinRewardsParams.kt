package com.welbeto.domain.data.params

/**
 * Holds an offer id, an array of location ids and a business id. equals and hashCode are
 * overridden so the array is compared by its contents rather than by reference.
 */
data class JoinRewardsParams(
    val offerId: String,
    val locationIds: Array<String>,
    val businessId: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as JoinRewardsParams

        if (offerId != other.offerId) return false
        // Order matters here, so ["a","b"] is not equal to ["b","a"].
        if (!locationIds.contentEquals(other.locationIds)) return false
        if (businessId != other.businessId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = offerId.hashCode()
        // This uses contentHashCode to match contentEquals, so equal instances always hash alike.
        result = 31 * result + locationIds.contentHashCode()
        result = 31 * result + businessId.hashCode()
        return result
    }
}
