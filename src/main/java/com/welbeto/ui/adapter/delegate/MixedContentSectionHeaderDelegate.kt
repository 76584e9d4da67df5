/*
 * Shows elevated section headers in mixed-content lists and routes taps on the header's action
 * view to the section's header listener.
 */
package com.welbeto.ui.adapter.delegate

import com.welbeto.ui.data.LMGListItem
import com.welbeto.ui.data.MixedContentSectionHeaderListItem

class MixedContentSectionHeaderDelegate :
    SectionHeaderDelegate<MixedContentSectionHeaderListItem, LMGListItem>(
        MixedContentSectionHeaderListItem::class.java
    ) {

    init {
        isElevated = true
    }

    override fun bindViewHolder(
        item: MixedContentSectionHeaderListItem,
        viewHolder: SectionHeaderViewHolder,
        position: Int
    ) {
        super.bindViewHolder(item, viewHolder, position)
        // Set after the parent's binding; a null header or listener makes the tap do nothing.
        viewHolder.actionView?.setOnClickListener {
            item.section.header?.listener?.onActionHeaderSelected(it, item.section)
        }
    }
}
