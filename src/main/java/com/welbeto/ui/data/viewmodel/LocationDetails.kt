/*
 * Sealed base that declares a location's descriptive fields. Of these, locationCount is the only
 * non-null one.
 */
package com.welbeto.ui.data.viewmodel

sealed class LocationDetails {
    abstract val id: String?
    abstract val description: String?
    abstract val name: String?
    abstract val category: String?
    abstract val website: String?
    abstract val phone: String?
    abstract val logo: String?
    abstract val hero: String?
    abstract val locationCount: Int
}
