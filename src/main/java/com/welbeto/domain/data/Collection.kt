/*
 * Serializable collection record that converts to and from JSON text with the default
 * kotlinx.serialization Json settings.
 */
package com.welbeto.domain.data

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class Collection(
    val id: String,
    val slug: String? = null,
    val name: String,
    val shortName: String,
    val image: String?,
    val iconLarge: String?,
    val iconSmall: String?
) {
    companion object {
        fun fromJson(json: String): Collection {
            // Throws on malformed text, on unknown keys, or when a key other than slug is missing,
            // even the nullable ones.
            return Json.decodeFromString(serializer(), json)
        }

        fun toJson(collection: Collection): String {
            return Json.encodeToString(serializer(), collection)
        }
    }
}
