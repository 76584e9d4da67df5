package com.welbeto.ui.data

interface LMGListItem {

    val id: String?

    // Combines the ID with the item's class
    val uniqueID: Int get() {
        // Items of different classes that share an id get different values. The multiplication may
        // wrap around on Int overflow.
        return id.hashCode() * 31 + this.javaClass.hashCode()
    }
}
