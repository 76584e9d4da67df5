/*
 * Maps a collection fragment to a domain Collection. It takes the first hero, large-icon and
 * small-icon image URLs, each null when its list is empty.
 */
package com.welbeto.data.mapper

import com.welbeto.data.location9.CollectionFragment
import com.welbeto.domain.data.Collection

fun CollectionFragment.toCollection() = Collection(
        id = id,
        slug = slug,
        name = name,
        shortName = shortName,
        image = heroStandardImages.firstOrNull()?.url,
        iconLarge = iconLargeImages.firstOrNull()?.url,
        iconSmall = iconSmallImages.firstOrNull()?.url
)
