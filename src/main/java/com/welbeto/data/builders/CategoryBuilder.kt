/*
 * DSL builder for a Category. Its build maps displayName to title, name to slug and icon to
 * imageUrl.
 */
package com.welbeto.data.builders

import com.welbeto.domain.data.Category

@DslBuilder
class CategoryBuilder internal constructor(
    val id: String,
    val name: String
) {
    /**
     * Defaults to name, so a category with no display name uses its slug as its title.
     */
    var displayName: String = name
    var icon: String = ""

    internal fun build(): Category {
        return Category(
            id = id,
            title = displayName,
            slug = name,
            imageUrl = icon,
        )
    }
}
