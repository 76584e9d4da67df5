/*
 * Fetches a page of businesses after gating the request on the session. Saved listings follow the
 * repository's bookmarking config, while in-progress and earned listings need an identified
 * session. Only after those checks pass is the device's last known location read and set as origin
 * point when asked for, and the adjusted params then go to the repository.
 */
package com.welbeto.data.session2

import com.welbeto.common.exceptions.FeatureDisabled
import com.welbeto.common.model.OfferBookmarkingConfig
import com.welbeto.data.guard.requireIdentified
import com.welbeto.data.guard.requireVerified
import com.welbeto.data.location2.GetLastKnownDeviceLocation
import com.welbeto.data.repository.BusinessDataSource
import com.welbeto.data.usecase.RestartSessionUseCase
import com.welbeto.domain.data.Business
import com.welbeto.domain.data.PagedList
import com.welbeto.domain.data.Session
import com.welbeto.domain.data.params.BusinessListRequestParams
import com.welbeto.domain.data.params.BusinessListRequestParams.OfferStateType
import com.welbeto.domain.data.toLatLng

/**
 * Lists businesses for the given params.
 *
 * Saved, in-progress and earned listings first check that the session is allowed to see them.
 * The device's last known location is used as origin point when the params ask for it.
 */

class GetBusinessesUseCase(
    private val businessRepository: BusinessDataSource,
    private val getLastKnownDeviceLocation: GetLastKnownDeviceLocation,
    getSession: GetSessionUseCase,
    refreshSession: RefreshSessionUseCase,
    restartSession: RestartSessionUseCase
) : AuthorizedUseCase<PagedList<Business>, BusinessListRequestParams>(
    getSession,
    refreshSession,
    restartSession
) {

    private val useCaseName = "GetBusinessesWithParams"
    override val name: String get() = useCaseName

    override suspend fun executeAuthorized(
        session: Session,
        params: BusinessListRequestParams?
    ): PagedList<Business> {
        requireNotNull(params) { "BusinessListParams are required to execute $name" }

        if (params.limitToSaved) {
            // Disabled rejects with FeatureDisabled, Enabled needs an identified session and
            // VerifiedOnly needs a verified one, while any other value goes through unchecked.
            // When limitToSaved is set, stateType is not looked at.
            when (businessRepository.offerBookmarkingConfig) {
                OfferBookmarkingConfig.Disabled -> throw FeatureDisabled()
                OfferBookmarkingConfig.Enabled -> requireIdentified(session) { "An identified session is required to get saved offers" }
                OfferBookmarkingConfig.VerifiedOnly -> requireVerified(session) { "A verified session is required to get saved offers" }
                else -> Unit
            }
        } else {
            // For example, limitToSaved false with stateType Earned needs an identified session,
            // while any other state needs none.
            if (params.stateType == OfferStateType.InProgress || params.stateType == OfferStateType.Earned) {
                requireIdentified(session) { "An identified session is required to get saved offers" }
            }
        }

        val withLocation = if (params.useDeviceLocation) {
            val gpsLocation = getLastKnownDeviceLocation.execute()
            // With no last known location, null is handed to withOriginPoint.
            params.withOriginPoint(gpsLocation?.toLatLng())
        } else {
            params
        }

        return businessRepository.listBusinesses(session, withLocation)
    }
}
