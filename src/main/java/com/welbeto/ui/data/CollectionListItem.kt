/*
 * Shows a collection as a headline-only list row; id and name are copied at construction and the
 * meta text is always null.
 */
package com.welbeto.ui.data

import com.welbeto.domain.data.Collection
import com.welbeto.ui.base.item.HeadlineMetaListItem

data class CollectionListItem(
    val collection: Collection
) : HeadlineMetaListItem {
    private val itemId = collection.id
    private val headline = collection.name
    private val meta = null

    override val id: String
        get() = itemId
    override val listItemHeadline: String
        get() = headline
    override val listItemMeta: String?
        get() = meta
}
