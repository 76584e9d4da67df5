/*
 * Fills in a request's ordering point from an optional content filter, without overriding one that
 * the params already carry.
 */
package com.welbeto.data.filter

import com.welbeto.common.contentfilter.ContentFilter
import com.welbeto.domain.data.params.RequestParams
import com.welbeto.domain.data.params.RequestParamsBuilder

fun <T : RequestParams<T, B>, B : RequestParamsBuilder<B, T>> T.applyOrderingPoint(contentFilter: ContentFilter?): T {
    val orderingPoint = contentFilter?.orderingPoint
    // A null filter, or a filter with no ordering point, returns the receiver unchanged.
    return if (this.orderingPoint == null && orderingPoint != null) {
        withOrderingPoint(orderingPoint)
    } else {
        this
    }
}
