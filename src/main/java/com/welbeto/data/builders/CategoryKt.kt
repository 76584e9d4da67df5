/*
 * Creates a Category from an id and name by running an init block on a CategoryBuilder.
 */
package com.welbeto.data.builders

import com.welbeto.domain.data.Category

fun createCategory(
    id: String,
    name: String,
    init: CategoryBuilder.() -> Unit
): Category {
    return CategoryBuilder(id, name).apply(init).build()
}
