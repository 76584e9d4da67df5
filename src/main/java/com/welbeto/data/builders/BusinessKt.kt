/*
 * Entry points that run an init block on a fresh builder and return either a list of businesses or
 * a single business.
 */
package com.welbeto.data.builders

import com.welbeto.domain.data.Business

fun createBusinesses(
    init: BusinessListBuilder.() -> Unit
): List<Business> {
    return BusinessListBuilder().apply(init).businesses
}

fun createBusiness(
    id: String,
    init: BusinessBuilder.() -> Unit
): Business {
    return BusinessBuilder(id).apply(init).build()
}
