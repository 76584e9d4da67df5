/*
 * Binds an action list item to a header row. The title is always shown, and the action text only
 * when a label is present.
 */
package com.welbeto.ui.adapter.delegate

import android.view.View
import android.widget.TextView
import com.welbeto.ui.R
import com.welbeto.ui.list.ItemViewHolder
import com.welbeto.ui.base.item.ActionListItem

class SectionHeaderViewHolder(itemView: View) : ItemViewHolder<ActionListItem>(itemView) {
    private val title = itemView.findViewById<TextView>(R.id.lmg_list_item_section_header_text)
    val titleView
        get() = title
    private val action = itemView.findViewById<TextView>(R.id.lmg_list_item_section_header_action)
    val actionView
        get() = action

    override fun bind(item: ActionListItem) {
        title?.text = item.title
        // A null label hides the action and blanks its text, so a recycled row never shows the
        // previous label. An empty, non-null label still shows the view.
        if (item.actionLabel != null) {
            action?.text = item.actionLabel
            action?.visibility = View.VISIBLE
        } else {
            action?.visibility = View.GONE
            action?.text = ""
        }
    }
}
