/*
 * List item holding only a message, with a fresh random UUID string as its id.
 */
package com.welbeto.ui.base.item

import com.welbeto.ui.data.LMGListItem
import com.welbeto.ui.databinding.BindingString
import java.util.UUID

data class EmptyViewListItem(
    val message: BindingString
) : LMGListItem {

    /**
     * Declared in the body, so data class equals and hashCode compare only message, not this id.
     */
    override val id: String
    init { id = UUID.randomUUID().toString() }

}
