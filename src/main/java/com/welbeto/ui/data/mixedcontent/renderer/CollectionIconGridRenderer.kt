/*
 * Packs collections into a single icon grid item, showing up to seven and keeping the rest as
 * overflow. Tapping a grid child either selects that collection or, for the "more" child, opens a
 * dialog listing the overflow collections. Choosing an entry in that dialog reports it to the
 * section listener and dismisses the dialog.
 */
package com.welbeto.ui.data.mixedcontent.renderer

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.welbeto.domain.data.Collection
import com.welbeto.ui.adapter.delegate.CollectionIconGridDelegate
import com.welbeto.ui.data.CollectionIconGridContainer
import com.welbeto.ui.data.LMGListItem
import com.welbeto.ui.data.mixedcontent.MixedContentSection
import com.welbeto.ui.data.viewmodel.IconTextListItem

class CollectionIconGridRenderer : MixedContentSection.Renderer(CollectionIconGridDelegate()) {

    companion object {
        const val MAX_COLLECTIONS_TO_SHOW = 7
    }

    /**
     * Only one item is expected, because the whole grid is a single container.
     */
    override var maxItemsCount: Int? = 1
    override var dataPageSize: Int? = null

    override fun convertToItemsList(data: List<*>): List<LMGListItem> {
        val itemViewModels = mutableListOf<LMGListItem>()

        val collectionsToDisplay = mutableListOf<Collection>()
        val collectionsInOverflow = mutableListOf<Collection>()

        // The index counts every data entry, including non-Collection ones. With 10 collections,
        // indices 0 to 6 are shown and the other 3 go to overflow.
        data.forEachIndexed { index, collectionObject ->
            if (collectionObject is Collection) {
                if (index < MAX_COLLECTIONS_TO_SHOW) collectionsToDisplay += collectionObject
                else collectionsInOverflow += collectionObject
            }
        }
        // If no collections fall within the first seven positions, the section yields no items at
        // all.
        if (collectionsToDisplay.isNotEmpty()) {
            itemViewModels += CollectionIconGridContainer(collectionsToDisplay, collectionsInOverflow)
        }
        return itemViewModels
    }

    init {
        (delegate as CollectionIconGridDelegate).apply {
            // For ordinary children, index is used directly as a position in parent.collections,
            // so it must match the grid's display order.
            childClickListener = { view, parent, child, _, index ->
                if (child == IconTextListItem.MORE_ITEM) {
                    showCollectionDialog(view, parent.moreCollections)
                } else {
                    listener?.onCollectionSelected(view, parent.collections[index])
                }
            }
        }
    }

    private fun showCollectionDialog(target: View, collections: List<Collection>?) {
        collections?.map { it.name }.toString()
        val collectionNames = collections?.map { it.name }?.toTypedArray()
        // If the overflow list is null, no dialog is built.
        collections?.let {
            val context = target.context!!
            val builder: AlertDialog.Builder = AlertDialog.Builder(context)
            builder.setItems(
                    collectionNames
            ) { dialog, which ->
                if (which in collections.indices) {
                    val selectedCollection = collections[which]
                    listener?.onCollectionSelected(target, selectedCollection)
                    dialog.dismiss()
                }
            }
            builder.show()
        }
    }

}
