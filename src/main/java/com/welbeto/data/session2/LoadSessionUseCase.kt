/*
 * Returns the stored session only when its app state is Initialized, posting a SessionLoadedEvent
 * first. With no stored session, or any other state, it returns null, which
 * RefreshOrCreateSessionUseCase treats as a reason to create a new session.
 */
package com.welbeto.data.session2

import com.welbeto.common.bus.EventBus
import com.welbeto.common.bus.events.SessionLoadedEvent
import com.welbeto.data.repository.SessionDataSource
import com.welbeto.domain.data.AppState
import com.welbeto.domain.data.Session

class LoadSessionUseCase(private val sessionRepository: SessionDataSource,
                                  private val eventBus: EventBus) :
                                    BaseUseCase<Session?, Unit>() {
    private val useCaseName = "LoadSession"

    override val name: String = useCaseName

    override suspend fun executeActual(params: Unit?): Session? {

        val session = sessionRepository.getCurrentSession()

        return if (session != null && session.appState == AppState.Initialized) {

            // A null id or integration key throws NullPointerException here, so no event is posted
            // for such a session.
            val sessionId = session.id!!
            val integrationKey = session.integrationKey!!
            val ingestionUrl = session.ingestionUrl
            val authToken = session.authToken

            eventBus.post(SessionLoadedEvent(sessionId, integrationKey, ingestionUrl, authToken))
            session

        } else {
            null
        }
    }
}
