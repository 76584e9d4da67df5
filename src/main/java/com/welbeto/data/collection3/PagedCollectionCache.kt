package com.welbeto.data.collection3

import com.welbeto.data.cache2.LruMemoryCache
import com.welbeto.domain.data.Collection
import com.welbeto.domain.data.PagedList

/**
 * Cache for paged lists of collections keyed by string.
 *
 * @param maxCount The maximum number of items the cache should hold.
 */
class PagedCollectionCache constructor(maxCount: Int) :
    LruMemoryCache<String, PagedList<Collection>>(maxCount)
