/*
 * Identifies the user by delegating to IdentifySessionUseCase, then pushes the optional profile
 * through updateUserTraits; the session handed in by the authorized base is not used for
 * identification.
 */
package com.welbeto.data.identity

import com.welbeto.data.usecase.RestartSessionUseCase
import com.welbeto.data.session2.AuthorizedUseCase
import com.welbeto.data.session2.GetSessionUseCase
import com.welbeto.data.session2.RefreshSessionUseCase
import com.welbeto.domain.data.Profile
import com.welbeto.domain.data.Session

class IdentifyUserUseCase(
    getSession: GetSessionUseCase,
    refreshSession: RefreshSessionUseCase,
    restartSession: RestartSessionUseCase,
    private val identifySession: IdentifySessionUseCase,
    private val updateUserTraits: KeyRepository,
) : AuthorizedUseCase<Session, IdentifyUserUseCase.Params>(getSession, refreshSession, restartSession) {

    companion object {
        fun create(externalId: String, hmac: String? = null, profile: Profile? = null) = Params(externalId, hmac, profile)
    }

    override val name: String = "IdentifyUser"

    override suspend fun executeAuthorized(session: Session, params: Params?): Session {
        // Null params throw IllegalArgumentException before any identification request is made.
        require(params != null) { "The params cannot be empty" }
        val newSession = identifySession.execute(
            IdentifySessionUseCase.create(
                externalId = params.externalId,
                hmac = params.hmac
            )
        )

        // Without a profile the identified session is returned; with one, the result is whatever
        // updateUserTraits.execute returns, not newSession.
        val profile = params.profile ?: return newSession
        return updateUserTraits.execute(profile)
    }

    data class Params(val externalId: String, val hmac: String?, val profile: Profile?)
}
