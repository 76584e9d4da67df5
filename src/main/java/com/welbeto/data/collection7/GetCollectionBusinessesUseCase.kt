/*
 * Fetches one page of a collection's businesses for a session, first putting the device's last
 * known location into the request as its origin point when the params ask for it. The session get,
 * refresh and restart use cases are only handed to the AuthorizedUseCase base, and the repository
 * receives whichever params result.
 */
package com.welbeto.data.collection7

import com.welbeto.data.location2.GetLastKnownDeviceLocation
import com.welbeto.data.repository.BusinessDataSource
import com.welbeto.data.session2.AuthorizedUseCase
import com.welbeto.data.session2.GetSessionUseCase
import com.welbeto.data.session2.RefreshSessionUseCase
import com.welbeto.data.usecase.RestartSessionUseCase
import com.welbeto.domain.data.Business
import com.welbeto.domain.data.PagedList
import com.welbeto.domain.data.Session
import com.welbeto.domain.data.params.CollectionContentsListRequestParams
import com.welbeto.domain.data.toLatLng

class GetCollectionBusinessesUseCase(
    private val repository: BusinessDataSource,
    private val getLastKnownDeviceLocation: GetLastKnownDeviceLocation,
    getSession: GetSessionUseCase,
    refreshSession: RefreshSessionUseCase,
    restartSession: RestartSessionUseCase,
) : AuthorizedUseCase<PagedList<Business>, CollectionContentsListRequestParams>(
    getSession = getSession,
    refreshSession = refreshSession,
    restartSession = restartSession,
) {
    override val name = "GetCollectionBusinesses"

    override suspend fun executeAuthorized(
        session: Session,
        params: CollectionContentsListRequestParams?
    ): PagedList<Business> {
        // Null params fail here, before any location lookup or repository call.
        params ?: throw IllegalArgumentException("Params cannot be null")
        var requestParams = params
        if (params.useDeviceLocation) {
            val location = getLastKnownDeviceLocation.execute()
            // A missing location reaches withOriginPoint as null. The result is cast back so the
            // repository still gets the collection params type.
            requestParams = requestParams.withOriginPoint(location?.toLatLng()) as CollectionContentsListRequestParams
        }

        // When useDeviceLocation is false, the caller's params are sent unchanged.
        return repository.listCollectionContents(
            session = session,
            params = requestParams
        )
    }
}
