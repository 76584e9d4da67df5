/*
 * Adapts a Business to an editable list item, copying its id and name once at construction, while
 * overline and description start null and can be set later.
 */
package com.welbeto.ui.data.viewmodel

import com.welbeto.domain.data.Business
import com.welbeto.ui.base.item.EditableTextListItem

/**
 * As a data class, equals and hashCode compare only business, never the settable overline or
 * description.
 */
data class SingleCardBusinessListItem(val business: Business) : EditableTextListItem {
    override var overline: String? = null
    override val id: String? = business.id
    override val headline: String? = business.name
    override val subheadline: String? = null
    override var description: String? = null
    /**
     * Read on each access: the first business image, or null when there are none.
     */
    override val image: String?
        get() = business.images.firstOrNull()
}
