/*
 * Returns the profile of the current session's user. The session comes into executeAuthorized
 * through the AuthorizedUseCase base, which is built with the get, refresh and restart session use
 * cases.
 */
package com.welbeto.data.identity

import com.welbeto.data.usecase.RestartSessionUseCase
import com.welbeto.data.session2.AuthorizedUseCase
import com.welbeto.data.session2.GetSessionUseCase
import com.welbeto.data.session2.RefreshSessionUseCase
import com.welbeto.domain.data.Profile
import com.welbeto.domain.data.Session
import com.welbeto.domain.repository.ProfileRepository

class GetUserUseCase(
    getSession: GetSessionUseCase,
    refreshSession: RefreshSessionUseCase,
    restartSession: RestartSessionUseCase,
    private val profileRepository: ProfileRepository
) : AuthorizedUseCase<Profile?, Any?>(getSession, refreshSession, restartSession) {

    override val name = "GetUser"

    override suspend fun executeAuthorized(session: Session, params: Any?): Profile? {
        // A session without an external id is treated as anonymous and yields null without
        // touching the repository; any other session loads its profile from the repository.
        return when (session.externalId) {
            null -> null
            else -> profileRepository.get(session)
        }
    }
}
