/*
 * Collects businesses in insertion order, keeping duplicates, and supports both prebuilt instances
 * and inline builder blocks.
 */
package com.welbeto.data.builders

import com.welbeto.domain.data.Business

@DslBuilder
class BusinessListBuilder internal constructor() {
    internal val businesses = mutableListOf<Business>()

    /**
     * Adds a Business that was built elsewhere, called as `someBusiness.addBusiness()` inside the
     * block.
     */
    fun Business.addBusiness() {
        businesses.add(this)
    }

    fun addBusiness(id: String, init: BusinessBuilder.() -> Unit) {
        businesses.add(BusinessBuilder(id).apply(init).build())
    }
}
