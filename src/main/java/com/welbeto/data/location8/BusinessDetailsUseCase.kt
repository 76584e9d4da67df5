/*
 * Loads one business location's details for a session from the location repository. If the request
 * asks for it, the device's last known position is first set as the origin point. Session handling
 * is given to the AuthorizedUseCase base through the three session use cases, and the work itself
 * is supplied in executeAuthorized.
 */
package com.welbeto.data.location8

import com.welbeto.data.location2.GetLastKnownDeviceLocation
import com.welbeto.data.location7.LocationRepository
import com.welbeto.data.session2.AuthorizedUseCase
import com.welbeto.data.session2.GetSessionUseCase
import com.welbeto.data.session2.RefreshSessionUseCase
import com.welbeto.data.usecase.RestartSessionUseCase
import com.welbeto.domain.data.Location
import com.welbeto.domain.data.Session
import com.welbeto.domain.data.params.DetailsRequestParams
import com.welbeto.domain.data.toLatLng

class BusinessDetailsUseCase(
    private val locationRepository: LocationRepository,
    private val deviceLocationProvider: GetLastKnownDeviceLocation,
    getSession: GetSessionUseCase,
    refreshSession: RefreshSessionUseCase,
    restartSession: RestartSessionUseCase
) : AuthorizedUseCase<Location, DetailsRequestParams>(getSession, refreshSession, restartSession) {
    private val useCaseName = "BusinessDetailsUseCase"
    override val name: String get() {
        return useCaseName
    }

    /**
     * Null params fail with IllegalArgumentException before the device provider or the repository
     * is called.
     */
    override suspend fun executeAuthorized(session: Session, params: DetailsRequestParams?): Location {
        return if (params == null) {
            throw IllegalArgumentException("A location id is required to get business details")
        } else {
            var paramsWithLocation = params
            // With no last known location, `location` is null, so withOriginPoint receives null
            // instead of a point; the cast expects withOriginPoint to return a
            // DetailsRequestParams.
            if (params.useDeviceLocation) {
                val location = deviceLocationProvider.execute()
                paramsWithLocation = params.withOriginPoint(location?.toLatLng()) as DetailsRequestParams
            }
            locationRepository.getLocationDetails(session, paramsWithLocation)
        }
    }
}
