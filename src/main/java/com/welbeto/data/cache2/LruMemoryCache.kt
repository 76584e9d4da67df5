/*
 * Wraps Android's LruCache with a fixed entry count, evicting least recently used entries first
 * when full.
 */
package com.welbeto.data.cache2

import android.util.LruCache

/**
 * Generic in-memory LRU cache.
 */
open class LruMemoryCache<K, V>(maxCount: Int) {

    private val cache: LruCache<K, V> = LruCache(maxCount)

    operator fun get(key: K): V? = cache.get(key)

    /**
     * Uses get, so checking presence also counts as an access and refreshes the entry's recency.
     */
    fun containsKey(key: K): Boolean = cache.get(key) != null

    fun remove(key: K) {
        cache.remove(key)
    }

    fun put(key: K, value: V) {
        cache.put(key, value)
    }

    fun snapshot(): Map<K, V> = cache.snapshot()

    fun clear() {
        cache.evictAll()
    }
}
