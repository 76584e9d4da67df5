/*
 * A list item that is itself a group holding a list of items.
 */
package com.welbeto.ui.base.item

import com.welbeto.ui.data.LMGListItem

interface ListItemGroup<I : LMGListItem> : LMGListItem {
    val items: List<I>
}
