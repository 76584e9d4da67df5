package com.welbeto.data.collection3

import com.welbeto.data.cache2.LruMemoryCache
import com.welbeto.domain.data.Collection

/**
 * Cache for collections keyed by id.
 *
 * @param maxCount The maximum number of items the cache should hold.
 */
class CollectionByIdCache constructor(maxCount: Int) : LruMemoryCache<String, Collection>(maxCount)
