/*
 * Chooses whether to create, refresh or restart a session for an integration key. A null loaded
 * session, or one bound to another key, leads to a new session. Otherwise the app state is
 * validated and the session refreshed. A SessionRefreshException thrown by either step falls back
 * to restarting from the loaded session.
 */
package com.welbeto.data.session2

import com.welbeto.common.exceptions.SessionRefreshException
import com.welbeto.data.usecase.RestartSessionUseCase
import com.welbeto.domain.data.Session

class RefreshOrCreateSessionUseCase(
                                          private val loadSession: LoadSessionUseCase,
                                          private val refreshSession: RefreshSessionUseCase,
                                          private val createSession: CreateSessionUseCase,
                                          private val restartSession: RestartSessionUseCase) :
        BaseUseCase<Session, RefreshOrCreateSessionUseCase.Params>() {

    private val useCaseName = "RefreshOrCreateSession"

    override val name: String = useCaseName

    companion object {
        /**
         * Builds Params; the integration id becomes Params.integrationKey.
         */
        fun createParams(integrationId: String): Params {
            return Params(integrationId)
        }
    }

    override suspend fun executeActual(params: Params?): Session {

        val requestParams = requireNotNull(params) { "Params cannot be empty" }

        // This is the first session, create one
        val loadedSession = loadSession.execute()
        // Example: with a loaded key of "a" and a requested key of "b", a fresh session is created
        // for "b" instead of refreshing the session for "a".
        if (loadedSession == null || loadedSession.integrationKey != requestParams.integrationKey) {
            return createSession.execute(CreateSessionUseCase.create(requestParams.integrationKey))
        }

        // Attempt to refresh the current session
        val refreshedSession = try {
            loadedSession.validateAppState()
            refreshSession.execute(null)
        } catch (exception: SessionRefreshException) {
            restartSession.execute(loadedSession)
        }
        return refreshedSession
    }

    data class Params(val integrationKey: String)
}
