package com.welbeto.localdata.storage

import kotlin.reflect.KClass

/**
 * Key-value storage used by the client application.
 */
interface KeyValueStorage {
    fun putString(key: String, item: String)
    /**
     * default is null unless given, so this getter may return null.
     */
    fun getString(key: String, default: String? = null): String?

    /**
     * Puts an integer value into the storage associated with the given key.
     *
     * @param key The key to associate with the integer value.
     * @param item The integer value to store.
     */
    fun putInt(key: String, item: Int)

    /**
     * Puts a float value into the storage associated with the given key.
     *
     * @param key The key to associate with the float value.
     * @param item The float value to store.
     */
    fun putFloat(key: String, item: Float)
    /**
     * These getters take a required default and have non-null return types, unlike getString.
     */
    fun getInt(key: String, default: Int): Int
    fun getFloat(key: String, default: Float): Float

    fun putBoolean(key: String, item: Boolean)
    fun getBoolean(key: String, default: Boolean): Boolean

    /**
     * Puts an object into the storage associated with the given key.
     *
     * @param key The key to associate with the object.
     * @param item The object to store.
     * @param kClass The class of the stored object.
     */
    fun <T : Any> put(key: String, item: T, kClass: KClass<T>)
    /**
     * kClass is passed because T is erased at runtime. The result is nullable even though T is
     * not.
     */
    operator fun <T : Any> get(key: String, kClass: KClass<T>): T?
    operator fun contains(key: String): Boolean
    fun remove(key: String)
    fun clear()
}
