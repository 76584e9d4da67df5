/*
 * Declares the local cache that the repository checks before going to the network. For details,
 * general business lists and collection contents, a has* check reports whether data is stored for
 * the given params, and the matching get* returns it. The save* methods fill the cache after a
 * remote fetch. Earned, in-progress and saved lists have get and save methods but no has* check,
 * so the repository cannot choose a source for them from this interface.
 */
package com.welbeto.data.business

import com.welbeto.domain.data.Business
import com.welbeto.domain.data.PagedList
import com.welbeto.domain.data.params.BusinessListRequestParams
import com.welbeto.domain.data.params.CollectionContentsListRequestParams
import com.welbeto.domain.data.params.DetailsRequestParams

interface BusinessLocalStore {

	fun getDetails(params: DetailsRequestParams): Business
	fun saveDetails(business: Business, params: DetailsRequestParams)
	fun saveBusinessList(businesses: PagedList<Business>, params: BusinessListRequestParams)
	fun saveCollectionContents(
		businesses: PagedList<Business>,
		params: CollectionContentsListRequestParams
		)
	fun hasBusinessList(params: BusinessListRequestParams): Boolean
	fun hasCollectionContents(params: CollectionContentsListRequestParams): Boolean
	fun getBusinessList(params: BusinessListRequestParams): PagedList<Business>
	fun getCollectionContents(params: CollectionContentsListRequestParams): PagedList<Business>

	fun saveEarnedBusinessList(businesses: PagedList<Business>, params: BusinessListRequestParams)

	fun hasDetails(params: DetailsRequestParams):Boolean

	fun getEarnedBusinessList(params: BusinessListRequestParams): PagedList<Business>

	fun saveBusinessPagedList(businesses: PagedList<Business>, params: BusinessListRequestParams)

	fun getInProgressBusinessList(params: BusinessListRequestParams): PagedList<Business>

	fun saveInProgressBusinessList(businesses: PagedList<Business>, params: BusinessListRequestParams)

	fun getSavedBusinessList(params: BusinessListRequestParams): PagedList<Business>

	companion object {

		// These are shared sizing constants. Nothing in this interface applies them, so keeping a
		// page between MIN_PAGE_SIZE 5 and MAX_PAGE_SIZE 100 is left to the code that reads them.
		const val DEFAULT_PAGE_SIZE = 15
		const val MAX_PAGE_SIZE = 100
		const val BATCH_SIZE = 5
		const val PREFETCH_SIZE = 5
		const val MIN_PAGE_SIZE = 5

	}

}
