/*
 * Fetches one collection's details for an authorized session, first swapping in the device's last
 * known location as the request origin when the params ask for it. The base class supplies the
 * session, using the session helpers passed through the constructor. This class's own work happens
 * in executeAuthorized, which ends in a single repository call.
 */
package com.welbeto.data.collection5

import com.welbeto.data.collection4.CollectionRepository
import com.welbeto.data.location2.GetLastKnownDeviceLocation
import com.welbeto.data.usecase.RestartSessionUseCase
import com.welbeto.data.session2.AuthorizedUseCase
import com.welbeto.data.session2.GetSessionUseCase
import com.welbeto.data.session2.RefreshSessionUseCase
import com.welbeto.domain.data.Collection
import com.welbeto.domain.data.Session
import com.welbeto.domain.data.params.DetailsRequestParams
import com.welbeto.domain.data.toLatLng

class GetCollectionDetailsUseCase(
    private val repository: CollectionRepository,
    private val getLastKnownDeviceLocation: GetLastKnownDeviceLocation,
    getSession: GetSessionUseCase,
    refreshSession: RefreshSessionUseCase,
    restartSession: RestartSessionUseCase
) : AuthorizedUseCase<
    Collection,
    DetailsRequestParams>(getSession, refreshSession, restartSession) {

    override val name: String = "GetCollectionDetails"

    override suspend fun executeAuthorized(
        session: Session,
        params: DetailsRequestParams?
    ): Collection {
        // Null params throw IllegalArgumentException before any location lookup or repository
        // call.
        requireNotNull(params) { "DetailsRequestParams are required" }

        val newParams = if (params.useDeviceLocation) {
            // With no last known location the origin point becomes null, and the cast throws
            // ClassCastException if withOriginPoint returns anything other than
            // DetailsRequestParams.
            params.withOriginPoint(getLastKnownDeviceLocation.execute()?.toLatLng()) as DetailsRequestParams
        } else {
            params
        }

        return repository.fetchCollection(session, newParams)
    }
}
