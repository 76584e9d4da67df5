/*
 * Sealed base for business detail models; id, name, category and location count are non-null, the
 * rest may be absent.
 */
package com.welbeto.ui.data.viewmodel

sealed class BusinessDetails {
  abstract val id: String
  abstract val name: String
  abstract val category: String
  abstract val hero: String?
  abstract val logo: String?

  abstract val description: String?
  abstract val locationCount: Int

  abstract val phone: String?
  abstract val website: String?
}
