/*
 * Extension that stores a key and value in an LruMemoryCache through put.
 */
package com.welbeto.data.cache2

fun <K, V> LruMemoryCache<K, V>.put(key: K, value: V) {
    put(key, value)
}
