/*
 * Fetches offers near a point for an authorized session, first swapping in the device's last known
 * location as origin when the request asks for it. The inherited authorized flow supplies the
 * session and may refresh or restart it, then calls executeAuthorized.
 */
package com.welbeto.data.session2

import com.welbeto.data.location2.GetLastKnownDeviceLocation
import com.welbeto.data.repository.OfferDataSource
import com.welbeto.data.usecase.RestartSessionUseCase
import com.welbeto.domain.data.Offer
import com.welbeto.domain.data.Session
import com.welbeto.domain.data.params.OffersByLocationListRequestParams
import com.welbeto.domain.data.toLatLng

class GetOffersByLocationUseCase(
        private val offerRepository: OfferDataSource,
        private val getLastKnownDeviceLocation: GetLastKnownDeviceLocation,
        getSession: GetSessionUseCase,
        refreshSession: RefreshSessionUseCase,
        restartSession: RestartSessionUseCase
) : AuthorizedUseCase<List<Offer>, OffersByLocationListRequestParams?>(
                getSession = getSession,
                refreshSession = refreshSession,
                restartSession = restartSession) {

    private val useCaseName = "OfferDetailsUseCase"

    override val name: String = useCaseName

    override suspend fun executeAuthorized(session: Session, params: OffersByLocationListRequestParams?): List<Offer> {
        // Null params fail here with IllegalArgumentException, before any location lookup or
        // repository call.
        val listRequestParams = requireNotNull(params) { "OffersByLocationListRequestParams are required to " +
                "request Offers by Location" }

        val requestWithLocation = if (listRequestParams.useDeviceLocation) {
            val lastKnownLocation = getLastKnownDeviceLocation.execute()
            // With no known location, withOriginPoint receives null rather than the request being
            // left unchanged.
            listRequestParams.withOriginPoint(lastKnownLocation?.toLatLng())
        } else {
            listRequestParams
        }

        // A null result from the data source becomes a NullPointerException here.
        return offerRepository.listOffersByLocation(session, requestWithLocation)!!
    }
}
