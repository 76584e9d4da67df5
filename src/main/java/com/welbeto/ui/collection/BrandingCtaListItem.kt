/*
 * Adapts a description and optional action into a headline and meta list item; equal descriptions
 * hash to one id.
 */
package com.welbeto.ui.collection

import com.welbeto.ui.base.item.HeadlineMetaListItem

data class BrandingCtaListItem(
    val description: String,
    val actionText: String?,
    val actionUrl: String?
) : HeadlineMetaListItem {

    override val id = description.hashCode().toString()

    override val listItemHeadline = description

    override val listItemMeta = actionText
}
