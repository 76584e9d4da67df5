/*
 * Returns whatever the session data source loads, with no check of its app state, and ignores
 * params. RefreshSessionUseCase and the authorized use cases take it as getSession.
 */
package com.welbeto.data.session2

import com.welbeto.data.repository.SessionDataSource
import com.welbeto.domain.data.Session

/**
 * Gets the session from the repository
 */
class GetSessionUseCase(private val sessionRepository: SessionDataSource) : BaseUseCase<Session, Unit>() {
    private val useCaseName = "GetSession"

    override val name: String = useCaseName

    override suspend fun executeActual(params: Unit?): Session {
        return sessionRepository.loadSession()
    }


}
