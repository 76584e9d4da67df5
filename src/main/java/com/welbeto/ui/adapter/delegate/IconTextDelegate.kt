/*
 * Renders IconTextListItem rows by inflating the icon-and-text layout into an IconTextViewHolder.
 */
package com.welbeto.ui.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.welbeto.ui.R
import com.welbeto.ui.data.viewmodel.IconTextListItem

class IconTextDelegate : BaseItemDelegate<IconTextListItem, IconTextListItem, IconTextViewHolder>(
    IconTextListItem::class.java
) {

    override fun isForItem(
        item: IconTextListItem,
        items: List<IconTextListItem>,
        position: Int
    ): Boolean {
        // The list already holds only IconTextListItem, so every in-range position is claimed by
        // this delegate.
        return true
    }

    override fun createViewHolder(parent: ViewGroup): IconTextViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.lmg_listitem_icon_text, parent, false)
        return IconTextViewHolder(view)
    }
}
