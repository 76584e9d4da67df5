/*
 * Fetches a paged list of locations for a session from the location repository. When the request
 * asks for it, the device's last known position is first set as the origin point. Session handling
 * is delegated to the AuthorizedUseCase base through the three session use cases passed to its
 * constructor.
 */
package com.welbeto.data.location8

import com.welbeto.data.location2.GetLastKnownDeviceLocation
import com.welbeto.data.location7.LocationRepository
import com.welbeto.data.session2.AuthorizedUseCase
import com.welbeto.data.session2.GetSessionUseCase
import com.welbeto.data.session2.RefreshSessionUseCase
import com.welbeto.data.usecase.RestartSessionUseCase
import com.welbeto.domain.data.Location
import com.welbeto.domain.data.PagedList
import com.welbeto.domain.data.Session
import com.welbeto.domain.data.params.LocationListRequestParams
import com.welbeto.domain.data.toLatLng

class LocationListUseCase(
    private val locationRepository: LocationRepository,
    private val deviceLocationProvider: GetLastKnownDeviceLocation,
    getSession: GetSessionUseCase,
    refreshSession: RefreshSessionUseCase,
    restartSession: RestartSessionUseCase
) : AuthorizedUseCase<PagedList<Location>, LocationListRequestParams>(getSession, refreshSession, restartSession) {
    private val useCaseName = "GetLocationList"
    override val name: String get() {
        return useCaseName
    }

    /**
     * Throws IllegalArgumentException on null params; otherwise it returns the repository's paged
     * result unchanged.
     */
    override suspend fun executeAuthorized(session: Session, params: LocationListRequestParams?): PagedList<Location> {
        return if (params == null) {
            throw IllegalArgumentException("LocationListRequestParams cannot be null")
        } else {
            var paramsWithLocation = params
            // Only requests with useDeviceLocation set trigger the provider call. A missing device
            // location becomes a null origin point, and the cast expects withOriginPoint to keep
            // the LocationListRequestParams type.
            if (params.useDeviceLocation) {
                val location = deviceLocationProvider.execute()
                paramsWithLocation = params.withOriginPoint(location?.toLatLng()) as LocationListRequestParams
            }
            locationRepository.getLocationList(session, paramsWithLocation)
        }
    }
}
