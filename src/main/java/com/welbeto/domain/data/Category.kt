/*
 * Immutable category record with an id, two names and an optional icon.
 */
package com.welbeto.domain.data

data class Category(
    val id: String,
    val shortName: String,
    val name: String,
    val icon: String?,
) {
}
