package com.welbeto.ui.list

/**
 * Callback receiving an item of the list together with its position
 */
interface ItemPositionCallback<T> {
    fun onItemChanged(pos: Int, item: T)
}
