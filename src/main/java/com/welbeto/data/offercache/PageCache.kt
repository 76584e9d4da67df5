/*
 * Caches pages of businesses in an LruMemoryCache keyed by string and keeps cached pages in step
 * with offer changes. Bookmark and redemption updates patch the businesses inside each page in
 * place. Removal either clears every page or strips the offer out of each page. Subclasses
 * override the redemption update so that some state changes clear the pages instead.
 */
package com.welbeto.data.offercache

import com.welbeto.data.cache2.LruMemoryCache
import com.welbeto.domain.data.Business
import com.welbeto.domain.data.PagedList
import com.welbeto.domain.data.RedemptionState

open class PageCache(maxCount: Int) : LruMemoryCache<String, PagedList<Business>>(maxCount) {

    @Synchronized
    fun removeOfferFromPages(offerId: String, isBookmarked: Boolean) {
        // A true flag clears every page; false removes the offer from each cached page.
        if (isBookmarked) {
            clear()
        } else {
            snapshot().values.forEach { page ->
                val newResult = page.result.mapNotNull { business ->
                    val newOffers = business.offers.mapNotNull { offer ->
                        business.offers = business.offers
                        if (offer.id == offerId) {
                            null
                        } else {
                            offer
                        }
                    }.toTypedArray()

                    // A business left with no offers is dropped from the page. For example, a
                    // business whose only offer matches disappears, while one with two offers
                    // keeps the other.
                    if (newOffers.isNotEmpty()) {
                        business.offers = newOffers
                        business
                    } else {
                        null
                    }
                }
                page.result = newResult.toTypedArray()
            }
        }
    }

    @Synchronized
    fun setOfferBookmarkInPages(offerId: String, isBookmarked: Boolean) {
        snapshot().values.forEach { page ->
            page.result.forEach { business ->
                business.setOfferBookmarked(offerId, isBookmarked)
            }
        }
    }

    @Synchronized
    open fun setOfferRedemptionStateInPages(offerId: String, state: RedemptionState) {
        snapshot().values.forEach { page ->
            page.result.forEach { business ->
                business.setOfferRedemptionState(offerId, state)
            }
        }
    }

    /**
     * Walks every page, business and offer. The redemption overrides use the result to choose
     * between clearing and patching.
     */
    @Synchronized
    fun containsOffer(offerId: String): Boolean {
        return snapshot().values.any { page ->
            page.result.any { business ->
                business.offers.any { offer ->
                    offer.id == offerId
                }
            }
        }
    }

}
