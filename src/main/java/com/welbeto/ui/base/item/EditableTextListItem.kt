/*
 * Row contract whose overline and description are mutable while image and headlines stay
 * read-only.
 */
package com.welbeto.ui.base.item

import com.welbeto.ui.data.LMGListItem

interface EditableTextListItem : LMGListItem {
    val image: String?
    var overline: String?
    val headline: String?
    val subheadline: String?
    var description: String?
}
