/*
 * A use case named SaveSession that hands the given session to SessionDataSource.restoreSession. A
 * null session is rejected.
 */
package com.welbeto.data.session2

import com.welbeto.data.repository.SessionDataSource
import com.welbeto.domain.data.Session

class SaveSession(
    private val sessionRepository: SessionDataSource
) : BaseUseCase<Unit, Session>() {

    override val name: String = "SaveSession"

    override suspend fun executeActual(params: Session?) {
        // A null params throws IllegalArgumentException, and the repository is not called.
        params?.let {
            sessionRepository.restoreSession(params)
        }?: throw IllegalArgumentException("Session must not be empty")
    }
}
