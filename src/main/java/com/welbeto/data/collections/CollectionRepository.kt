/*
 * Keeps collections and paged collection lists in two in-memory caches keyed by the request
 * params' id(), and empties both whenever the event bus reports offer changes. Callers are
 * expected to check hasCollection or hasCollectionList first, because the getters use !! and throw
 * NullPointerException on a miss. getCollectionList follows next cursors through cached pages to
 * return one longer list.
 */
package com.welbeto.data.collections

import com.welbeto.common.bus.EventBus
import com.welbeto.data.cache2.OfferStateObserver
import com.welbeto.data.cache2.put
import com.welbeto.data.collection.LocalCollectionSource
import com.welbeto.data.collection3.CollectionByIdCache
import com.welbeto.data.collection3.PagedCollectionCache
import com.welbeto.domain.data.Collection
import com.welbeto.domain.data.PagedList
import com.welbeto.domain.data.params.CollectionListRequestParams
import com.welbeto.domain.data.params.DetailsRequestParams

class CollectionRepository(eventBus: EventBus) : LocalCollectionSource {

  private var detailsCache = CollectionByIdCache(15)
  private var listCache = PagedCollectionCache(5)

  init {
    // Any offer change reported through the observer drops both caches, so later reads miss until
    // the data is saved again.
    OfferStateObserver.observeOfferChanges(eventBus, { clear() })
  }

  override fun hasCollectionList(params: CollectionListRequestParams) =
    listCache.containsKey(params.id())

  override fun hasCollection(params: DetailsRequestParams) =
    detailsCache.containsKey(params.id())

  override fun getCollection(params: DetailsRequestParams) =
    detailsCache[params.id()]!!

  // Merges every consecutively cached page into the first page.
  override fun getCollectionList(params: CollectionListRequestParams): PagedList<Collection> {
    val firstPage = listCache[params.id()]!!
    // toMutableSet keeps first-seen order and drops results equal to ones already added from
    // earlier pages.
    val collections = firstPage.result.toMutableSet()
    var cursor = firstPage.next
    var page = firstPage
    while (cursor != null) {
      // The caller's params object is changed here and keeps the last cursor tried after the
      // method returns.
      params.cursor = cursor
      if (listCache.containsKey(params.id())) {
        page = listCache[params.id()]!!
        cursor = page.next
        collections.addAll(page.result)
      } else {
        break
      }
    }
    // The cached first page is rewritten in place. Example: A (next=c1) and B at c1 (next=c2) are
    // cached but c2 is not, so A gets the results of A and B and next=c2.
    firstPage.result = collections.toTypedArray()
    firstPage.next = page.next
    return firstPage
  }

  override fun saveCollection(collection: Collection, params: DetailsRequestParams) =
    detailsCache.put(params.id(), collection)

  override fun saveCollectionList(list: PagedList<Collection>, params: CollectionListRequestParams) =
    listCache.put(params.id(), list)

  override fun clear() = listCache.clear().also { detailsCache.clear() }
}
