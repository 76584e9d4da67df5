/*
 * Forwards a bookmark tap on one offer of a business row, together with its business, to a
 * callback.
 */
package com.welbeto.ui.collection

import com.welbeto.domain.data.Business
import com.welbeto.domain.data.Offer
import com.welbeto.ui.data.BusinessViewModel

internal class BookmarkClickHandler(
        val onBookmarkClick: (Offer, Business) -> Unit
) : (BusinessViewModel, Int) -> Boolean {
    override fun invoke(parentDataItem: BusinessViewModel, index: Int): Boolean {
        // A null item list or an out-of-range index returns false and the callback is not called.
        return parentDataItem.items?.getOrNull(index)?.let {
            it.actionIsPending = true
            onBookmarkClick.invoke(it.offer, parentDataItem.business)
            true
        } ?: false
    }
}
