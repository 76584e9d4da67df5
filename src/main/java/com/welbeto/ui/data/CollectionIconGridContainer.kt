/*
 * Lays out collections as an icon grid, one icon-text item per collection, with a trailing more
 * item when moreCollections is non-empty.
 */
package com.welbeto.ui.data

import com.welbeto.domain.data.Collection
import com.welbeto.ui.base.item.ListItemGroup
import com.welbeto.ui.data.viewmodel.IconTextListItem

data class CollectionIconGridContainer(
    val collections: List<Collection>,
    val moreCollections: List<Collection>
) : LMGListItem, ListItemGroup<IconTextListItem> {
    /**
     * Derived once from collections alone, so moreCollections never affects the id.
     */
    private val stableId = collections.hashCode().toString()

    override val id: String
        get() = stableId

    /**
     * Rebuilt as a new list on each access.
     */
    override val items: List<IconTextListItem>
        get() = mutableListOf<IconTextListItem>().also { iconItems ->
            collections.forEach {
                iconItems.add(IconTextListItem(it.id, it.shortName, it.iconSmall))
            }
            if (moreCollections.isNotEmpty()) {
                iconItems.add(IconTextListItem.MORE_ITEM)
            }
        }
}
