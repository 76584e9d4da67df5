/*
 * Adds a header view holder to the horizontal snapping card row. The header's view is placed first
 * in the row's container and is bound separately through bindHeader.
 */
package com.welbeto.ui.adapter.delegate

import android.view.View
import com.welbeto.ui.list.ItemViewHolder
import com.welbeto.ui.base.item.HeaderedListItemGroup
import com.welbeto.ui.base.item.StoryCardListItem

open class HeaderedViewHolder<I : HeaderedListItemGroup<out SI, out H>, SI : StoryCardListItem, H : Any> (
        itemView: View,
        clazz: Class<SI>,
        header: ItemViewHolder<in H>
)
    : HorizontalSnapViewHolder<I, SI>(itemView, clazz) {

    fun bindHeader(item: H) {
        header.bind(item)
    }

    @Suppress("UNCHECKED_CAST")
    val header = header as ItemViewHolder<H>

    init {
        // At this point header refers to the cast property. It is already set, because property
        // initializers run in declaration order before this init block.
        container.addView(header.itemView, 0)
    }
}
