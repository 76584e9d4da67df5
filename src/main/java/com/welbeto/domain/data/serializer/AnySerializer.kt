/*
 * Converts arbitrary Kotlin values to and from JSON trees so that fields typed Any can be
 * serialized. It works only with the Json format, because both directions cast to JsonEncoder or
 * JsonDecoder. serialize builds a JsonElement recursively through toJsonElement, and deserialize
 * rebuilds maps, lists and scalars through fromJsonElement.
 */
package com.welbeto.domain.data.serializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

object AnySerializer : KSerializer<Any> {

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("Any")

    private fun toJsonElement(value: Any?): JsonElement {
        // Anything not matched, such as an enum, becomes its toString text, and null becomes
        // JsonNull.
        return when (value) {
            is Number -> JsonPrimitive(value)
            is String -> JsonPrimitive(value)
            is Boolean -> JsonPrimitive(value)
            is Map<*, *> -> {
                // Keys are turned into strings, so the keys 1 and "1" both become "1" and the
                // later entry wins.
                val stringMap = value.entries.associate { (key, v) ->
                    key.toString() to v
                }
                JsonObject(stringMap.mapValues { toJsonElement(it.value) })
            }
            is Iterable<*> -> {
                JsonArray(value.map { toJsonElement(it) })
            }
            is Array<*> -> {
                JsonArray(value.map { toJsonElement(it) })
            }
            else -> JsonPrimitive(value?.toString())
        }
    }

    override fun deserialize(decoder: Decoder): Any {
        val jsonElement = (decoder as JsonDecoder).decodeJsonElement()
        return fromJsonElement(jsonElement)
    }

    override fun serialize(encoder: Encoder, value: Any) {
        (encoder as JsonEncoder).encodeJsonElement(toJsonElement(value))
    }

    private fun fromJsonElement(element: JsonElement): Any {
        // Unquoted primitives are tried as a boolean, then a Long, then a Double, so 42 gives 42L,
        // 4.5 gives 4.5 and true gives true. Quoted strings keep their text, and JSON nulls inside
        // objects and arrays become null.
        return when (element) {
            is JsonObject -> element.mapValues { if (it.value is JsonNull) null else fromJsonElement(it.value) }
            is JsonArray -> element.map { if (it is JsonNull) null else fromJsonElement(it) }
            is JsonPrimitive -> if (element.isString) element.content
                else element.booleanOrNull ?: element.longOrNull ?: element.doubleOrNull ?: element.content
        }
    }
}
