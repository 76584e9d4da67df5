/*
 * Describes a place with address, contact links, optional distance, owning business and external
 * place identifiers.
 */
package com.welbeto.domain.data

data class Location(
    val id: String,
    val name: String,
    val address: Address,
    val phone: String?,
    val url: String?,
    val distance: Double?,
    val business: Business?,
    val shareUrl: String?,
    val externalPlaceIds: Map<String, String?>?,
)
