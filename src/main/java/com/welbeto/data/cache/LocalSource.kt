package com.welbeto.data.cache

import com.welbeto.common.contentfilter.ContentFilter

/**
 * A local data source for [ContentFilter].
 */
interface LocalSource {
    /**
     * The current [ContentFilter].
     *
     * @return A [ContentFilter] if one has been set or null.
     */
    suspend fun load(): ContentFilter?

    /**
     * Sets the current [ContentFilter].
     *
     * @param value The new [ContentFilter], or null.
     */
    suspend fun store(value: ContentFilter)

    /**
     * Clears all locally cached data in this source.
     */
    suspend fun clear()
}
