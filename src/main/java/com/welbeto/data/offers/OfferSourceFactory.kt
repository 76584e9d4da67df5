/*
 * Chooses between a local and a remote offer source and hands out one shared instance of each,
 * created lazily. A request goes remote when refresh is set or the store lacks an entry for its
 * params, and local otherwise. The factory also carries the bookmarking config that
 * OfferRepository exposes.
 */
package com.welbeto.data.offers

import com.welbeto.common.model.OfferBookmarkingConfig
import com.welbeto.domain.data.params.DetailsRequestParams
import com.welbeto.domain.data.params.OffersByLocationListRequestParams

class OfferSourceFactory(
    private val remote: RemoteOfferApi,
    private val local: OfferStore,
    offerBookmarkingStatus: OfferBookmarkingConfig
) {

    val bookmarkingConfig: OfferBookmarkingConfig = offerBookmarkingStatus
    /**
     * lazy creates one instance per factory on first access and reuses it afterwards.
     */
    private val localLazy = lazy { LocalOfferSource(local) }
    private val remoteLazy = lazy { RemoteOfferSource(remote) }

    private fun buildRemoteSource(): RemoteOfferSource {
        return remoteLazy.value
    }

    fun remoteSource(): OfferSource {
        return buildRemoteSource()
    }

    fun localSource(): OfferSource {
        return buildLocalSource()
    }

    private fun buildLocalSource(): LocalOfferSource {
        return localLazy.value
    }

    fun chooseSourceForDetails(params: DetailsRequestParams, refresh: Boolean): OfferSource {
        // Example: with refresh false and the offer in the store, the local source is chosen. With
        // refresh true, the remote source is chosen without asking the store.
        return if (refresh || !local.hasOffer(params)) {
            buildRemoteSource()
        } else {
            buildLocalSource()
        }
    }

    fun chooseSourceForList(params: OffersByLocationListRequestParams, refresh: Boolean): OfferSource {
        return if (refresh || !local.hasOffers(params)) {
            buildRemoteSource()
        } else {
            buildLocalSource()
        }
    }
}
