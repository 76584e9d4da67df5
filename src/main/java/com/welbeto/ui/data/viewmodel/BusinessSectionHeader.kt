/*
 * Header item for a business section, titled with the business name and carrying no action label.
 */
package com.welbeto.ui.data.viewmodel

import com.welbeto.domain.data.Business
import com.welbeto.ui.base.item.ActionListItem

data class BusinessSectionHeader(val business: Business) : ActionListItem {
  override val id = business.id
  override val title = business.name
  override val actionLabel: String? = null
}
