/*
 * Contract for a list row with optional meta and headline strings.
 */
package com.welbeto.ui.base.item

import com.welbeto.ui.data.LMGListItem

interface HeadlineMetaListItem : LMGListItem {

    val listItemMeta: String?
    val listItemHeadline: String?
}
