/*
 * Fetches one business's details for the current session, first filling the params' origin point
 * from the device's last known location when useDeviceLocation is set. The session collaborators
 * go only to the AuthorizedUseCase base, and this class itself uses just the repository and the
 * location lookup inside executeAuthorized.
 */
package com.welbeto.data.session2

import com.welbeto.data.location2.GetLastKnownDeviceLocation
import com.welbeto.data.repository.BusinessDataSource
import com.welbeto.data.usecase.RestartSessionUseCase
import com.welbeto.domain.data.Business
import com.welbeto.domain.data.Session
import com.welbeto.domain.data.params.DetailsRequestParams
import com.welbeto.domain.data.toLatLng

/**
 * Loads the details of a business, using the device's last known location as origin point when the params ask for it.
 */
class BusinessDetailsUseCase(
    private val businessRepository: BusinessDataSource,
    private val getLastKnownDeviceLocation: GetLastKnownDeviceLocation,
    getSession: GetSessionUseCase,
    refreshSession: RefreshSessionUseCase,
    restartSession: RestartSessionUseCase
) : AuthorizedUseCase<Business, DetailsRequestParams>(getSession, refreshSession, restartSession) {

    private val useCaseName = "BusinessDetailsUseCase"

    override val name: String get() = useCaseName

    override suspend fun executeAuthorized(session: Session, params: DetailsRequestParams?): Business {

        // Null params fail here with IllegalArgumentException, before any location lookup or
        // repository call.
        requireNotNull(params) { "A business id is required to get business details" }

        val withLocation = if (params.useDeviceLocation) {
            val gpsLocation = getLastKnownDeviceLocation.execute()
            // With no last known location, null is handed to withOriginPoint.
            params.withOriginPoint(gpsLocation?.toLatLng())
        } else {
            params
        }

        return businessRepository.getBusinessDetails(session, withLocation)
    }
}
