/*
 * Refreshes the stored session through the session data source, but only after its app state
 * passes validation. RefreshOrCreateSessionUseCase and the authorized use cases depend on this
 * step. Its event carries the new token and ingestion URL to listeners.
 */
package com.welbeto.data.session2

import com.welbeto.common.bus.EventBus
import com.welbeto.common.bus.events.SessionRefreshedEvent
import com.welbeto.data.repository.SessionDataSource
import com.welbeto.domain.data.Session

/**
 * Refresh the current session.
 *
 */
class RefreshSessionUseCase(
        private val getSession: GetSessionUseCase,
        private val saveSession: SaveSession,
        private val sessionRepository: SessionDataSource,
        private val eventBus: EventBus) :
    BaseUseCase<Session, Unit>() {

    private val useCaseName = "RefreshAuthUseCase"

    override val name: String = useCaseName

    /**
     * Refreshes the current session, saves it and announces it on the event bus.
     */
    override suspend fun executeActual(params: Unit?): Session {
        val session = getSession.execute()

        // Validation runs before the repository refresh, so a session in the wrong state never
        // reaches refreshSession.
        session.validateAppState()

        val refreshedSession = sessionRepository.refreshSession(session)

        // Save the refreshed session
        saveSession.execute(refreshedSession)

        // A null id or integration key throws NullPointerException here, after the save but before
        // the event is posted.
        val sessionId = refreshedSession.id!!
        val integrationKey = refreshedSession.integrationKey!!
        val authToken = refreshedSession.authToken
        val ingestionUrl = refreshedSession.ingestionUrl

        eventBus.post(SessionRefreshedEvent(sessionId, integrationKey, ingestionUrl, authToken))

        return refreshedSession
    }
}
