/*
 * Pairs a label and optional icon with an object id, which also serves as the item's list id.
 */
package com.welbeto.ui.data.viewmodel

import com.welbeto.ui.data.LMGListItem

data class IconTextListItem(
    val objectId: String,
    val label: String,
    val icon: String?
): LMGListItem {

    companion object {
        val MORE_ITEM = IconTextListItem("", "", "")
    }

    override val id = objectId

}
