/*
 * Routes content filter storage through a LocalSourceProvider: setting, reading and clearing each
 * ask the provider for the matching LocalSource at call time and suspend on that source's store,
 * load or clear.
 */
package com.welbeto.data.cache

import com.welbeto.common.contentfilter.ContentFilter
import com.welbeto.data.repository.ContentFilterDataSource

/**
 * Concrete implementation of the [ContentFilterDataSource] that works with a [LocalSource].
 */
class CacheRepository(private val factory: LocalSourceProvider) : ContentFilterDataSource {
    override suspend fun setContentFilter(contentFilter: ContentFilter) {
        factory.getStoreSource().store(contentFilter)
    }

    override suspend fun getContentFilter(): ContentFilter? {
        return factory.getLoadSource().load()
    }

    override suspend fun clearContentFilter() {
        factory.getClearSource().clear()
    }
}
