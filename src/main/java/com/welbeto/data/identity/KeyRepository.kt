/*
 * Keeps the stored profile and the authorized session in step with each other. executeAuthorized
 * reads the current profile and does work only when the given profile differs from it. In that
 * case it links the new profile, saves the session returned by the link, saves the profile and
 * posts a SessionRefreshedEvent. When nothing differs, the session passed in comes back untouched.
 */
package com.welbeto.data.identity

import com.welbeto.common.bus.EventBus
import com.welbeto.common.bus.events.SessionRefreshedEvent
import com.welbeto.data.session2.AuthorizedUseCase
import com.welbeto.data.session2.GetSessionUseCase
import com.welbeto.data.session2.RefreshSessionUseCase
import com.welbeto.data.session2.SaveSession
import com.welbeto.data.usecase.RestartSessionUseCase
import com.welbeto.domain.data.Profile
import com.welbeto.domain.data.Session
import com.welbeto.domain.repository.ProfileRepository

class KeyRepository(
    getSession: GetSessionUseCase,
    private val saveSession: SaveSession,
    refreshSession: RefreshSessionUseCase,
    restartSession: RestartSessionUseCase,
    private val profileRepository: ProfileRepository,
    private val eventBus: EventBus,
) : AuthorizedUseCase<Session, Profile>(
    getSession = getSession,
    refreshSession = refreshSession,
    restartSession = restartSession,
) {

    override val name = "UpdateUserTraitsUseCase"

    override suspend fun executeAuthorized(currentSession: Session, params: Profile?): Session {
        // Null params throw IllegalArgumentException before any repository call is made.
        requireNotNull(params) { "UpdateUserTraits requires non-null params" }
        val currentProfile = profileRepository.get(currentSession, true)
        var updatedSession = currentSession
        // The comparison uses the profile's equals, so an equal profile causes no writes and no
        // event.
        if (currentProfile != params) {
            val sessionProfile = profileRepository.link(currentSession, params)
            updatedSession = sessionProfile.session.copy(
                externalId = currentSession.externalId,
                hmac = currentSession.hmac,
            )
            saveSession.execute(updatedSession)
            // The profile is saved under the session that was passed in, not under the linked one.
            profileRepository.save(currentSession, params)
            // id and integrationKey must be non-null here, or the !! throws after the session has
            // already been saved.
            eventBus.post(
                SessionRefreshedEvent(
                    updatedSession.id!!,
                    updatedSession.integrationKey!!,
                    updatedSession.ingestionUrl,
                    updatedSession.authToken,
                )
            )
        }

        return updatedSession
    }
}
