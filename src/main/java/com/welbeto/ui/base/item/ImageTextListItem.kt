/*
 * List row contract whose image, meta, headline and subheadline strings are all non-null.
 */
package com.welbeto.ui.base.item

import com.welbeto.ui.data.LMGListItem

interface ImageTextListItem : LMGListItem {
    val listItemImage: String
    val listItemMeta: String
    val listItemHeadline: String
    val listItemSubheadline: String
}
