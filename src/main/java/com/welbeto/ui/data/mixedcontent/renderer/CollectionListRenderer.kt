/*
 * Maps each Collection in the section data to a single-line list item, and reports taps on those
 * items to the section listener as collection selections.
 */
package com.welbeto.ui.data.mixedcontent.renderer

import android.view.View
import com.welbeto.domain.data.Collection
import com.welbeto.ui.adapter.delegate.SingleLineListItemSelectorDelegate
import com.welbeto.ui.data.CollectionListItem
import com.welbeto.ui.data.LMGListItem
import com.welbeto.ui.data.mixedcontent.MixedContentSection

class CollectionListRenderer : MixedContentSection.Renderer(SingleLineListItemSelectorDelegate(CollectionListItem::class.java)) {

    override var maxItemsCount: Int? = null
    override var dataPageSize: Int? = null

    override fun convertToItemsList(data: List<*>): List<LMGListItem> {
        val itemViewModels = mutableListOf<LMGListItem>()
        // Entries that are not Collection are skipped, with no placeholder.
        data.forEach { collectionObject ->
            if (collectionObject is Collection) itemViewModels += CollectionListItem(collectionObject)
        }
        return itemViewModels
    }

    init {
        (delegate as SingleLineListItemSelectorDelegate<CollectionListItem, LMGListItem>).apply {
            // Taps on items of any other type are ignored.
            itemClickListener = { view, listItem, _ ->
                if (listItem is CollectionListItem) listener?.onCollectionSelected(view, listItem.collection)
            }
        }
    }

}
