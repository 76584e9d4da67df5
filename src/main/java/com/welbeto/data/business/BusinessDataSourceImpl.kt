/*
 * Serves business lists, details and collection contents. For each request it asks
 * BusinessRepository for a source, passing the params and their forceReload flag. When the chosen
 * source is a RemoteBusinessDataSource, the result is written into sourceFactory.businessSource
 * before it is returned. List requests are routed by limitToSaved first, then by stateType, and
 * the write uses the same routing.
 */
package com.welbeto.data.business

import com.welbeto.common.model.OfferBookmarkingConfig
import com.welbeto.data.repository.BusinessDataSource
import com.welbeto.domain.data.Business
import com.welbeto.domain.data.PagedList
import com.welbeto.domain.data.Session
import com.welbeto.domain.data.params.BusinessListRequestParams
import com.welbeto.domain.data.params.BusinessListRequestParams.OfferStateType
import com.welbeto.domain.data.params.CollectionContentsListRequestParams
import com.welbeto.domain.data.params.DetailsRequestParams

class BusinessDataSourceImpl(private val sourceFactory: BusinessRepository) : BusinessDataSource {

    override suspend fun listBusinesses(
        session: Session,
        params: BusinessListRequestParams
    ): PagedList<Business> {
        // Which source comes back depends on the repository's use of params and forceReload.
        val source = sourceFactory.loadBusinessList(params, params.forceReload)
        // Branch order matters. A request with limitToSaved true and stateType Earned loads the
        // saved list, not the earned one.
        val list = when {
            params.limitToSaved -> source.loadSavedBusinessList(session, params)
            params.stateType == OfferStateType.InProgress -> source.loadInProgressBusinessList(
                session,
                params
            )
            params.stateType == OfferStateType.Earned -> source.loadEarnedBusinessList(session, params)
            else -> source.loadOpenBusinessList(session, params)
        }

        // Save what the remote source returned
        if (source is RemoteBusinessDataSource) {
            val localSource = sourceFactory.businessSource
            // Mirrors the load branches, so a remote list is stored under the same kind it was
            // loaded as.
            when {
                params.limitToSaved -> localSource.saveSavedBusinessList(list, params)
                params.stateType == OfferStateType.InProgress -> localSource.saveInProgressBusinessList(
                    list,
                    params
                )
                params.stateType == OfferStateType.Earned -> localSource.saveEarnedBusinessList(list, params)
                else -> localSource.saveOpenBusinessList(list, params)
            }
        }
        // If a save throws, the exception escapes and the loaded list is not returned.
        return list
    }

    override suspend fun getBusinessDetails(session: Session, params: DetailsRequestParams): Business {
        val source = sourceFactory.loadDetails(params, params.forceReload)
        val business = source.loadBusinessDetails(session, params)

        // Save what the remote source returned
        if (source is RemoteBusinessDataSource)
                sourceFactory.businessSource.saveDetails(business, params)

        return business
    }

    override suspend fun listCollectionContents(
        session: Session,
        params: CollectionContentsListRequestParams
    ): PagedList<Business> {
        val source = sourceFactory.loadCollectionContents(params, params.forceReload)
        val list = source.loadCollectionContents(session, params)

        // Save what the remote source returned
        if (source is RemoteBusinessDataSource)
            sourceFactory.businessSource.saveCollectionContents(list, params)

        return list
    }

    /**
     * Read once from the repository when the object is built. Assigning this var later does not
     * write back to sourceFactory.
     */
    override var offerBookmarkingConfig: OfferBookmarkingConfig = sourceFactory.offerBookmarkingStatus
}
