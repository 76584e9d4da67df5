/*
 * Holds key-value pairs in one in-memory map, and every caller shares that map because the storage
 * is a single object. Each typed getter returns the stored value only when it has the requested
 * type, and otherwise returns the default. Every put goes through putValue, which stores the item
 * as it is. All reads and writes lock on the object.
 */
package com.welbeto.data.keyvalue

import com.welbeto.localdata.storage.KeyValueStorage
import kotlin.reflect.KClass
import kotlin.reflect.full.safeCast

object MemoryKeyValueStorage : KeyValueStorage {

    /**
     * Values are never serialized, so get returns the same instance that was put.
     */
    private val store = mutableMapOf<String, Any>()

    /**
     * A value of another type also falls back to the default: after putInt("a", 1), getString("a",
     * "x") returns "x".
     */
    @Synchronized
    override fun getString(
        key: String,
        defaultValue: String?,
    ): String? = store[key] as? String ?: defaultValue

    @Synchronized
    override fun getInt(
        key: String,
        defaultValue: Int,
    ): Int = store[key] as? Int ?: defaultValue

    @Synchronized
    override fun clear() {
        store.clear()
    }

    @Synchronized
    override fun getBoolean(
        key: String,
        defaultValue: Boolean,
    ): Boolean = store[key] as? Boolean ?: defaultValue

    @Synchronized
    override fun getFloat(
        key: String,
        defaultValue: Float,
    ): Float = store[key] as? Float ?: defaultValue

    @Synchronized
    override fun <T : Any> get(
        key: String,
        kClass: KClass<T>,
    ): T? = store[key]?.let {
        kClass.safeCast(it)
    }

    override fun putString(
        key: String,
        item: String,
    ) {
        putValue(key, item)
    }

    override fun putBoolean(
        key: String,
        item: Boolean,
    ) {
        putValue(key, item)
    }

    @Synchronized
    override fun remove(key: String) {
        store.remove(key)
    }

    override fun putInt(
        key: String,
        item: Int,
    ) {
        putValue(key, item)
    }

    override fun putFloat(
        key: String,
        item: Float,
    ) {
        putValue(key, item)
    }

    override fun <T : Any> put(
        key: String,
        item: T,
        kClass: KClass<T>,
    ) {
        putValue(key, item)
    }

    //TODO: find a better way of putting types? this is not type sensitive and assumes correct put methods are used by caller
    @Synchronized
    private fun putValue(
        key: String,
        item: Any,
    ) {
        store[key] = item
    }

    @Synchronized
    override fun contains(key: String): Boolean {
        // Returns true for a value of any type, even one that the typed getters would turn into a
        // default.
        return store.containsKey(key)
    }
}
