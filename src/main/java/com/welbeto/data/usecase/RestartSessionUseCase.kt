/*
 * Replaces a session with a fresh one built from the old session's integration key. When the old
 * session had a user identity, it then restores that identity.
 */
package com.welbeto.data.usecase

import com.welbeto.common.exceptions.InvalidIntegrationKeyException
import com.welbeto.data.identity.IdentifySessionUseCase
import com.welbeto.data.session2.CreateSessionUseCase
import com.welbeto.domain.data.Session
import com.welbeto.domain.usecase.UseCase

class RestartSessionUseCase(
    private val createSession: CreateSessionUseCase,
    private val updateSessionUser: IdentifySessionUseCase,
) : UseCase<Session, Session> {

    override val name: String = "RestartSession"

    override suspend fun execute(params: Session?): Session {
        requireNotNull(params) { "A Session is required to restart the session" }
        // A missing integration key throws InvalidIntegrationKeyException before any session is
        // created.
        val session = createSession.execute(
            CreateSessionUseCase.Params(
                params.integrationKey
                    ?: throw InvalidIntegrationKeyException("An integration key is required to create a session")
            )
        )

        // For an identified session, the identify call's result is returned instead of the newly
        // created session. externalId must then be non-null, or the !! throws.
        return if (params.isIdentified) {
            updateSessionUser.execute(
                IdentifySessionUseCase.Params(
                    params.externalId!!,
                    params.hmac,
                )
            )
        } else {
            session
        }
    }
}
