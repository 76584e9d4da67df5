/*
 * Shorthand that wraps a Location in a LocationListItem.
 */
package com.welbeto.ui.data.viewmodel

import com.welbeto.domain.data.Location

internal fun Location.toViewModel(): LocationListItem {
    return LocationListItem(this)
}
