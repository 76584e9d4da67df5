/*
 * Keeps one ContentFilter in key-value storage under the single fixed key. Storing replaces the
 * earlier value, loading reads it back as a ContentFilter or null, and clearing removes it.
 */
package com.welbeto.data.geoarea2

import com.welbeto.common.contentfilter.ContentFilter
import com.welbeto.data.cache.LocalSource
import com.welbeto.localdata.storage.KeyValueStorage

// Storage key under which the geo-area content filter is kept
private const val key = "GeoArea"

internal class KeyValueGeoAreaRepository(
    private val localStateStorage: KeyValueStorage
) : LocalSource {

    override suspend fun store(data: ContentFilter) {
        localStateStorage.put(
            key,
            data,
            ContentFilter::class
        )
    }

    override suspend fun load(): ContentFilter? {
        return localStateStorage.get(
            key,
            ContentFilter::class
        )
    }

    override suspend fun clear() {
        localStateStorage.remove(key)
    }
}
