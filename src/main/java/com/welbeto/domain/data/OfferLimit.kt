package com.welbeto.domain.data

import com.welbeto.common.model.OfferLimitType

/**
 * For example, total 5 and used 2 give available 3. Available goes negative when used exceeds
 * total.
 */
data class OfferLimit(
    val total: Int,
    val used: Int,
    val priority: Int,
    val isPerWindow: Boolean,
    val granularity: OfferLimitGranularity?,
    val resetsIn: Int?,
    val type: OfferLimitType,
) {
    // computed once at construction, not part of equals/hashCode
    val available = total - used
}
