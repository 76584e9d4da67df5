/*
 * Binds the current session to an external user id. A session already bound to that id is returned
 * as is. A session bound to a different id is first replaced through resetSession; then the
 * session data source identifies it, the result is saved and an analytics event is posted. On
 * SessionExpiredException the session is refreshed once and identification retried, and a failed
 * refresh is logged and rethrown.
 */
package com.welbeto.data.identity

import com.welbeto.common.bus.EventBus
import com.welbeto.common.bus.LogEvent
import com.welbeto.common.bus.events.SessionIdentifiedAnalyticsEvent
import com.welbeto.common.bus.post
import com.welbeto.common.exceptions.SessionExpiredException
import com.welbeto.data.repository.SessionDataSource
import com.welbeto.data.session2.BaseUseCase
import com.welbeto.data.session2.GetSessionUseCase
import com.welbeto.data.session2.RefreshSessionUseCase
import com.welbeto.data.session2.SaveSession
import com.welbeto.data.session2.StateUseCaseSet
import com.welbeto.domain.data.Session
import kotlinx.coroutines.yield

/**
 * Identifies the current session with the given external id. If the current session has the same external id no request is sent.
 */
class IdentifySessionUseCase(
    private val getSession: GetSessionUseCase,
    private val resetSession: StateUseCaseSet,
    private val saveSession: SaveSession,
    private val refreshSession: RefreshSessionUseCase,
    private val sessionRepository: SessionDataSource,
    private val eventBus: EventBus
) : BaseUseCase<Session, IdentifySessionUseCase.Params>() {

    companion object {
        fun create(externalId: String, hmac: String? = null): Params = Params(externalId, hmac)
    }

    override val name = "IdentifySession"

    override suspend fun executeActual(params: Params?): Session {
        // Null params fail with IllegalArgumentException before any session is read.
        require(params != null) { "Cannot update the session user with empty params" }

        var session = getSession.execute()
        // params.externalId is non-null, so an anonymous session never matches here; a match skips
        // app-state validation and any request.
        if (session.externalId == params.externalId) {
            return session
        }
        session.validateAppState()

        // If the current state is not anonymous, re set the session to a new anonymous session
        if (session.externalId != null && session.externalId != params.externalId) {
            session = resetSession.execute()
        }

        return try {
            identifySession(session, params)
        } catch (e: SessionExpiredException) {
            post(LogEvent(name, "Sdk authorization expired, attempting to renew", LogEvent.LogLevel.Info))
            val refreshedSession = try {
                refreshSession.execute().also {
                    post(LogEvent(name, "Refreshed authorization", LogEvent.LogLevel.Info))
                }
            } catch (t: Throwable) {
                post(LogEvent(name, "Unable to refresh the current authorization", LogEvent.LogLevel.Warning))
                throw t
            }

            post(LogEvent(name, "Retrying UseCase with refreshed session", LogEvent.LogLevel.Info))
            // Gives other coroutines a turn before the retry; a cancelled caller stops here
            // instead of sending a second request.
            yield()
            // If this second attempt fails, its exception propagates, because there is no further
            // retry.
            identifySession(refreshedSession, params)
        }
    }

    /**
     * Public, so calling it directly bypasses the early return, the reset and the
     * refresh-and-retry handling in executeActual.
     */
    suspend fun identifySession(
        currentSession: Session,
        params: Params
    ): Session {
        val session = sessionRepository.identifySession(currentSession, params.externalId, params.hmac)
        saveSession.execute(session)
        // The session is already saved at this point, so a null id or ingestion url throws from
        // the !! only after persistence.
        eventBus.post(
            SessionIdentifiedAnalyticsEvent(
                session.id!!,
                session.ingestionUrl!!,
                session.authToken
            )
        )
        return session
    }

    class Params(val externalId: String, val hmac: String?)
}
