package com.welbeto.data.business

import com.welbeto.domain.data.Business
import com.welbeto.domain.data.PagedList
import com.welbeto.domain.data.Session
import com.welbeto.domain.data.params.BusinessListRequestParams
import com.welbeto.domain.data.params.CollectionContentsListRequestParams
import com.welbeto.domain.data.params.DetailsRequestParams

/**
 * A thin wrapper that passes each call straight to the store. Stored data is looked up by params
 * alone, so the Session arguments are ignored. Each kind of list is saved and read in the same
 * cache of the store, the one that drops it when its offers change as that kind does: saved lists
 * on bookmarks, in-progress lists on progress and ready states, earned lists on ready and
 * redeemed states.
 */
class LocalBusinessDataSource(private val source: BusinessLocalStore) : BusinessDataSource {

    /**
     * Lists are written under their params, so a later read needs the same params to find them.
     */
    override suspend fun saveSavedBusinessList(
        businesses: PagedList<Business>,
        params: BusinessListRequestParams
    ) {
        return source.saveBusinessList(businesses, params)
    }

    override suspend fun loadSavedBusinessList(
        session: Session,
        params: BusinessListRequestParams
    ): PagedList<Business> {
        return source.getBusinessList(params)
    }

		override suspend fun loadInProgressBusinessList(
        session: Session,
        params: BusinessListRequestParams
    ): PagedList<Business> {
        return source.getSavedBusinessList(params)
    }

    override suspend fun loadEarnedBusinessList(
        session: Session,
        params: BusinessListRequestParams
    ): PagedList<Business> {
        return source.getEarnedBusinessList(params)
    }

    override suspend fun loadOpenBusinessList(
        session: Session,
        params: BusinessListRequestParams
    ): PagedList<Business> {
        return source.getInProgressBusinessList(params)
    }

    /**
     * This relies on the store having details for these params, which BusinessRepository checks
     * before choosing this source.
     */
    override suspend fun loadBusinessDetails(
        session: Session,
        params: DetailsRequestParams
    ): Business {
        return source.getDetails(params)
    }

    override suspend fun saveDetails(business: Business, params: DetailsRequestParams) {
        source.saveDetails(business, params)
    }

    override suspend fun loadCollectionContents(
        session: Session,
        params: CollectionContentsListRequestParams
    ): PagedList<Business> {
        return source.getCollectionContents(params)
    }

    /**
     * Saved under these params, which makes hasCollectionContents true for the same params
     * afterwards.
     */
    override suspend fun saveCollectionContents(
        businesses: PagedList<Business>,
        params: CollectionContentsListRequestParams
    ) {
        source.saveCollectionContents(businesses,params)
    }

	override suspend fun saveEarnedBusinessList(businesses: PagedList<Business>, params: BusinessListRequestParams) {
		source.saveEarnedBusinessList(businesses, params)
	}

	override suspend fun saveOpenBusinessList(businesses: PagedList<Business>, params: BusinessListRequestParams) {
		source.saveInProgressBusinessList(businesses, params)
	}

	override suspend fun saveInProgressBusinessList(
		businesses: PagedList<Business>,
		params: BusinessListRequestParams
		) {
		source.saveBusinessPagedList(businesses, params)
	}

}
