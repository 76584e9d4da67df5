/*
 * Backs KeyValueStorage with a SharedPreferences file. Primitives map to the matching preference
 * calls. Other objects are stored as JSON strings, encoded and decoded with kotlinx serialization
 * using the serializer looked up from the given KClass. Every write uses apply, so a change is
 * visible to reads at once and reaches disk later. Methods lock on this instance only, so another
 * instance over the same file does not share the lock.
 */
package com.welbeto.data.keyvalue

import android.content.SharedPreferences
import com.welbeto.localdata.storage.KeyValueStorage
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import kotlin.reflect.KClass

internal class PreferencesKeyValueStorage(private val preferences: SharedPreferences): KeyValueStorage {

    /**
     * SharedPreferences throws ClassCastException when the key holds a non-string value, whereas
     * the in-memory storage returns the default instead.
     */
    @Synchronized
    override fun getString(
        key: String,
        defaultValue: String?,
    ): String? = preferences.getString(key, defaultValue)

    @Synchronized
    override fun getInt(key: String, defaultValue: Int): Int = preferences.getInt(key, defaultValue)

    @Synchronized
    override fun clear() {
        preferences.edit().clear().apply()
    }

    @Synchronized
    override fun getBoolean(
        key: String,
        defaultValue: Boolean,
    ): Boolean = preferences.getBoolean(key, defaultValue)

    @Synchronized
    override fun getFloat(key: String, defaultValue: Float): Float = preferences.getFloat(key, defaultValue)

    @Synchronized
    @OptIn(InternalSerializationApi::class)
    override fun <T: Any> get(
        key: String,
        kClass: KClass<T>,
    ): T? {
        // An object is kept under its key as a plain string, so getString on that key returns the
        // raw JSON.
        return getString(key, null)?.let {
            try {
                Json.decodeFromString(kClass.serializer(), it)
            } catch (e: SerializationException) {
                // A stored value that cannot be decoded is treated as absent
                null
            }
        }
    }

    @Synchronized
    override fun putString(
        key: String,
        item: String,
    ) {
        preferences.edit().putString(key, item).apply()
    }

    @Synchronized
    override fun putBoolean(key: String, item: Boolean) {
        preferences.edit().putBoolean(key, item).apply()
    }

    @Synchronized
    override fun remove(key: String) {
        preferences.edit().remove(key).apply()
    }

    @Synchronized
    override fun putInt(key: String, item: Int) {
        preferences.edit().putInt(key, item).apply()
    }

    @Synchronized
    override fun putFloat(key: String, item: Float) {
        preferences.edit().putFloat(key, item).apply()
    }

    @Synchronized
    @OptIn(InternalSerializationApi::class)
    override fun <T: Any> put(
        key: String,
        item: T,
        kClass: KClass<T>,
    ) {
        // Writing the encoded string replaces any earlier value under the key, whatever its type.
        preferences.edit().putString(key, Json.encodeToString(kClass.serializer(), item)).apply()
    }

    @Synchronized
    override fun contains(key: String): Boolean {
        return preferences.contains(key)
    }
}
