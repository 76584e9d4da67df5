/*
 * Copies business details from a Business at construction: category is the first category's name
 * or empty, hero is the first image, and a null locations list gives a count of zero.
 */
package com.welbeto.ui.data.viewmodel

import com.welbeto.domain.data.Business

data class FullBusinessDetails(val business: Business) : BusinessDetails() {
  override val id = business.id
  override val name = business.name
  override val category = business.categories.firstOrNull()?.name ?: ""
  override val hero = business.images.firstOrNull()
  override val logo = business.logo
  override val description = business.description
  override val locationCount = business.locations?.size ?: 0
  override val phone = business.phone
  override val website = business.url
}
