/*
 * Turns section data into business cards and wires the card delegate's clicks to the section
 * listener. A card tap reports the business, and a tap on a nested offer reports that offer. The
 * child-action predicate is stored here and forwarded to the delegate on each assignment.
 */
package com.welbeto.ui.data.mixedcontent.renderer

import android.view.View
import com.welbeto.domain.data.Business
import com.welbeto.ui.collection.BusinessOfferDelegate
import com.welbeto.ui.data.BusinessOfferViewModel
import com.welbeto.ui.data.BusinessViewModel
import com.welbeto.ui.data.LMGListItem
import com.welbeto.ui.data.mixedcontent.MixedContentSection

class BusinessOfferCardRenderer : MixedContentSection.Renderer(BusinessOfferDelegate()) {

    companion object {
        const val MAX_DATA_PAGE_SIZE = 25
    }

    override var maxItemsCount: Int? = null
    override var dataPageSize: Int? = null
        set(value) {
            // Caps the page size: 40 becomes 25, 10 stays 10, and null stays null, meaning no cap.
            field = if (value != null && value > MAX_DATA_PAGE_SIZE) MAX_DATA_PAGE_SIZE else value
        }

    /**
     * The setter forwards every new value to the delegate's notifyPredicate before storing it, so
     * the two stay in step.
     */
    var childActionClickListener: ((Any, Int) -> Boolean)? = null
        set(value) {
            (delegate as BusinessOfferDelegate).notifyPredicate = value
            field = value
        }

    override fun convertToItemsList(data: List<*>): List<LMGListItem> {
        val itemViewModels = mutableListOf<LMGListItem>()
        // Entries that are not Business are silently dropped, so the result can be shorter than
        // the data or empty.
        data.forEach { businessObject ->
            if (businessObject is Business) itemViewModels += BusinessViewModel(businessObject)
        }
        return itemViewModels
    }

    init {
        (delegate as BusinessOfferDelegate).apply {
            itemClickListener = { view, item, _ ->
                listener?.onBusinessSelected(view, item.business)
            }
            childClickListener = { view, _, childItem, _, _ ->
                listener?.onOfferSelected(view, childItem.offer)
            }
            // The property's initializer runs before this block without going through its setter,
            // so this copies its initial null into the delegate.
            notifyPredicate = this@BusinessOfferCardRenderer.childActionClickListener
        }
    }

}
