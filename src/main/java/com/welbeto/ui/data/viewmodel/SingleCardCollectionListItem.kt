/*
 * Adapts a Collection to an editable list item, copying its id and name once; overline and
 * description start null and can be set later.
 */
package com.welbeto.ui.data.viewmodel

import com.welbeto.domain.data.Collection
import com.welbeto.ui.base.item.EditableTextListItem

data class SingleCardCollectionListItem(val collection: Collection) : EditableTextListItem {
    override var overline: String? = null
    override val id: String? = collection.id
    override val headline: String? = collection.name
    override val subheadline: String? = null
    override var description: String? = null
    /**
     * Read from the collection on each access rather than stored.
     */
    override val image: String?
        get() = collection.image
}
