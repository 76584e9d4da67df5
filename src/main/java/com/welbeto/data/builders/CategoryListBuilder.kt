/*
 * Collects categories in insertion order, without removing duplicates. Accepts prebuilt instances
 * or inline CategoryBuilder blocks, and BusinessBuilder.buildCategories reads the result.
 */
package com.welbeto.data.builders

import com.welbeto.domain.data.Category

@DslBuilder
class CategoryListBuilder internal constructor() {
    internal val categories = mutableListOf<Category>()

    fun Category.addCategory() {
        categories.add(this)
    }

    fun addCategory(id: String, name: String, init: CategoryBuilder.() -> Unit) {
        categories.add(CategoryBuilder(id, name).apply(init).build())
    }
}
