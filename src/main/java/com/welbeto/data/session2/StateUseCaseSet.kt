/*
 * Resets the session and returns a fresh one with the same integration key. It reads the current
 * session first, then ends it in SessionDataSource, then creates the new session from the saved
 * key.
 */
package com.welbeto.data.session2

import com.welbeto.data.repository.SessionDataSource
import com.welbeto.domain.data.Session

class StateUseCaseSet(
    private val getSessionUseCase: GetSessionUseCase,
    private val createSessionUseCase: CreateSessionUseCase,
    private val sessionRepository: SessionDataSource
) : BaseUseCase<Session, Unit>() {

    override val name: String = "ResetUseCase"

    override suspend fun executeActual(params: Unit?): Session {
        val existingSession = getSessionUseCase.execute()
        // A missing key throws before endSession runs, so the old session is not ended. The key
        // must be read before the session is ended.
        val integrationKey = existingSession.integrationKey
                ?: throw IllegalArgumentException("Cannot reset without a valid integration key")

        // Remove existing session
        sessionRepository.endSession()

        // New session
        return createSessionUseCase.execute(CreateSessionUseCase.create(integrationKey))
    }
}
