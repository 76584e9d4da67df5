package com.welbeto.data.collection3

import com.welbeto.data.cache2.LruMemoryCache
import com.welbeto.domain.data.Collection
import com.welbeto.domain.data.PagedList
import com.welbeto.domain.data.params.CollectionListRequestParams

/**
 * Cache for collection list requests keyed by their request parameters.
 *
 * @param maxCount The maximum number of items the cache should hold.
 */
class CollectionListCache constructor(maxCount: Int) :
    LruMemoryCache<CollectionListRequestParams, PagedList<Collection>>(maxCount)
