/*
 * Contract for a list row exposing an optional title and action label.
 */
package com.welbeto.ui.base.item

import com.welbeto.ui.data.LMGListItem

interface ActionListItem : LMGListItem {
    val title: String?
    val actionLabel: String?
}
