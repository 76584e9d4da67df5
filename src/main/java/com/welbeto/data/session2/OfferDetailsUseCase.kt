/*
 * Fetches one offer's details for the current session, first filling the params' origin point from
 * the device's last known location when useDeviceLocation is set. The session collaborators go
 * only to the AuthorizedUseCase base, and the work here is the location lookup and the repository
 * call.
 */
package com.welbeto.data.session2

import com.welbeto.data.location2.GetLastKnownDeviceLocation
import com.welbeto.data.repository.OfferDataSource
import com.welbeto.data.usecase.RestartSessionUseCase
import com.welbeto.domain.data.Offer
import com.welbeto.domain.data.Session
import com.welbeto.domain.data.params.DetailsRequestParams
import com.welbeto.domain.data.toLatLng

/**
 * Loads the details of an offer, using the device's last known location as origin point when the params ask for it.
 */
class OfferDetailsUseCase(
    private val offerRepository: OfferDataSource,
    private val getLastKnownDeviceLocation: GetLastKnownDeviceLocation,
    getSession: GetSessionUseCase,
    refreshSession: RefreshSessionUseCase,
    restartSession: RestartSessionUseCase
) : AuthorizedUseCase<Offer, DetailsRequestParams>(getSession, refreshSession, restartSession) {

    private val useCaseName = "OfferDetailsUseCase"
    override val name: String get() = useCaseName

    override suspend fun executeAuthorized(session: Session, params: DetailsRequestParams?): Offer {

        // Null params fail here with IllegalArgumentException, so no location lookup or repository
        // call happens.
        requireNotNull(params) { "DetailsRequestParams are required to request Offer Details from the api" }

        val withLocation = if (params.useDeviceLocation) {
            val gpsLocation = getLastKnownDeviceLocation.execute()
            // A missing last known location gives withOriginPoint a null.
            params.withOriginPoint(gpsLocation?.toLatLng())
        } else {
            params
        }

        return offerRepository.getOfferDetails(session, withLocation)
    }
}
