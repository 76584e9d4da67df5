/*
 * Hands the one wrapped LocalSource back for loading, clearing and storing alike.
 */
package com.welbeto.data.cache

class LocalSourceProvider(private val localSource: LocalSource) {
    fun getLoadSource(): LocalSource = localSource
    fun getClearSource(): LocalSource = localSource
    fun getStoreSource(): LocalSource = localSource
}
