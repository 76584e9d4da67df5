/*
 * Maps a category fragment to a domain Category, using the first small icon image or null.
 */
package com.welbeto.data.mapper

import com.welbeto.data.location9.CategoryFragment
import com.welbeto.domain.data.Category

fun CategoryFragment.toCategory() = Category(
        id = id(),
        shortName = shortName(),
        name = name(),
        icon = iconSmallImages().firstOrNull()?.url()
)
