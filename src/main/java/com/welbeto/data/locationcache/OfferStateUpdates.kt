/*
 * Rewrites a business's offers array so that only the offer with a matching id whose value differs
 * is replaced by an updated copy.
 */
package com.welbeto.data.locationcache

import com.welbeto.domain.data.Business
import com.welbeto.domain.data.RedemptionState

@Synchronized
fun Business.setBookmark(offerId: String, isBookmarked: Boolean) {
	this.offers = this.offers.map {
		// E.g. offers [A(id "1", not bookmarked), B] with setBookmark("1", true) becomes a new
		// array [copy of A, B], and B stays the same instance.
		if (it.id == offerId && it.isBookmarked != isBookmarked) {
			it.copy(isBookmarked = isBookmarked)
		} else it
	}.toTypedArray()
}

@Synchronized
fun Business.setRedemptionState(offerId: String, state: RedemptionState) {
	this.offers = this.offers.map {
		if (it.id == offerId && it.stateMeta != state.meta) {
			it.copy(stateMeta = state.meta)
		} else it
	}.toTypedArray()
}
