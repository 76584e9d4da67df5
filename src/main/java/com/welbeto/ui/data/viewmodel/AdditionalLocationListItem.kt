/*
 * Holds an extra-location count under one fixed id.
 */
package com.welbeto.ui.data.viewmodel

import com.welbeto.ui.data.LMGListItem

data class AdditionalLocationListItem(val additionalLocations: Int) : LMGListItem {
  override val id = "additionalItems"
}
