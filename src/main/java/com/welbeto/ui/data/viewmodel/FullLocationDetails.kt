/*
 * Builds location details from a Business: category is the first category's name or empty, hero is
 * the first image, and a null locations list gives a count of zero.
 */
package com.welbeto.ui.data.viewmodel

import com.welbeto.domain.data.Business

data class FullLocationDetails(val business: Business) : LocationDetails() {
  override val id = business.id
  override val name = business.name
  override val category: String = business.categories.firstOrNull()?.name ?: ""
  override val hero = business.images.firstOrNull()
  override val logo = business.logo
  override val description = business.description
  override var locationCount = business.locations?.size ?: 0
  override val phone = business.phone
  override val website = business.url
}
