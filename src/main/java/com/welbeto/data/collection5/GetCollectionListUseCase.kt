/*
 * Fetches a paged list of collections for an authorized session, then posts an analytics event
 * naming the request's first tag. When the params set useDeviceLocation, the last known device
 * location becomes the origin point before the repository is queried. The repository's result is
 * returned to the caller unchanged.
 */
package com.welbeto.data.collection5

import com.welbeto.common.bus.EventBus
import com.welbeto.common.bus.events.CollectionsListedAnalyticsEvent
import com.welbeto.data.collection4.CollectionRepository
import com.welbeto.data.location2.GetLastKnownDeviceLocation
import com.welbeto.data.usecase.RestartSessionUseCase
import com.welbeto.data.session2.AuthorizedUseCase
import com.welbeto.data.session2.GetSessionUseCase
import com.welbeto.data.session2.RefreshSessionUseCase
import com.welbeto.domain.data.Collection
import com.welbeto.domain.data.PagedList
import com.welbeto.domain.data.Session
import com.welbeto.domain.data.params.CollectionListRequestParams
import com.welbeto.domain.data.toLatLng

class GetCollectionListUseCase(
    private val repository: CollectionRepository,
    private val getLastKnownDeviceLocation: GetLastKnownDeviceLocation,
    private val eventBus: EventBus,
    getSession: GetSessionUseCase,
    refreshSession: RefreshSessionUseCase,
    restartSession: RestartSessionUseCase
) : AuthorizedUseCase<
    PagedList<Collection>,
    CollectionListRequestParams>(getSession, refreshSession, restartSession) {

    override val name: String = "GetCollectionList"

    override suspend fun executeAuthorized(
        session: Session,
        params: CollectionListRequestParams?
    ): PagedList<Collection> {
        requireNotNull(params) { "CollectionListRequestParams are required." }

        // Only this branch reads the device location; otherwise the caller's params go to the
        // repository as given.
        val newParams = if (params.useDeviceLocation) {
            // A missing last known location yields a null origin, and the cast throws
            // ClassCastException if withOriginPoint returns another params type.
            params.withOriginPoint(getLastKnownDeviceLocation.execute()?.toLatLng()) as CollectionListRequestParams
        } else {
            params
        }

        return repository.fetchCollections(session, newParams)
            .also {
                // Tags come from the original params rather than newParams; a null or empty tag
                // list sends null.
                eventBus.post(
                    CollectionsListedAnalyticsEvent(params.tags?.firstOrNull())
                )
            }
    }
}
