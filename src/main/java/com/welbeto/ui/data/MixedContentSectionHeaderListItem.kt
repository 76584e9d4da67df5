/*
 * Exposes a mixed content section as an action list item, with an empty title and no action label
 * when its header is absent.
 */
package com.welbeto.ui.data

import com.welbeto.ui.base.item.ActionListItem
import com.welbeto.ui.data.mixedcontent.MixedContentSection

data class MixedContentSectionHeaderListItem(val section: MixedContentSection) : ActionListItem {

    override val id = section.id
    override val title = section.header?.heading.orEmpty()
    override val actionLabel: String? = section.header?.action

}
