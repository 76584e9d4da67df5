/*
 * Creates and stores a session for an integration key. An Uninitialized placeholder is saved
 * first, and the started session from the repository then replaces it. A started event is posted
 * when that session has an ingestion URL, and the profile store is cleared. Any failure after the
 * placeholder is saved posts an error event and is rethrown to the caller.
 */
package com.welbeto.data.session2

import com.welbeto.common.bus.EventBus
import com.welbeto.common.bus.events.SessionErrorAnalyticsEvent
import com.welbeto.common.bus.events.SessionStartedAnalyticsEvent
import com.welbeto.data.repository.SessionDataSource
import com.welbeto.domain.data.AppState
import com.welbeto.domain.data.Session
import com.welbeto.domain.repository.ProfileRepository

/**
 * Starts a new session for an integration key, saves it and reports its start or failure to analytics.
 */
class CreateSessionUseCase constructor(
    private val saveSession: SaveSession,
    private val sessionRepository: SessionDataSource,
    private val profileRepository: ProfileRepository,
    private val eventBus: EventBus
) : BaseUseCase<Session, CreateSessionUseCase.Params>() {

    private val useCaseName = "CreateSession"
    override val name: String get() = useCaseName

    override suspend fun executeActual(params: Params?): Session {

        requireNotNull(params) { "Params cannot be empty" }

        val integrationKey = params.readIntegrationKey()

        val createSessionRequest = Session(
            integrationKey = integrationKey,
            appState = AppState.Uninitialized,
            hmac = null,
            ingestionUrl = null
        )
        // This save runs before the request and outside the try, so a failure here reaches the
        // caller with no error event.
        saveSession.execute(createSessionRequest)

        try {
            val response = sessionRepository.startSession(integrationKey)
            response.validateAppState()
            saveSession.execute(response)
            // Only sessions with an ingestion URL are reported, and their id and integrationKey
            // must then be non-null, since a null throws here and is handled by the catch below.
            if (response.ingestionUrl != null) eventBus.post(
                SessionStartedAnalyticsEvent(
                    sessionId = response.id!!,
                    integrationKey = response.integrationKey!!,
                    url = response.ingestionUrl,
                    sessionToken = response.authToken
                )
            )
            profileRepository.clear()
            return response
        } catch (throwable: Throwable) {
            // A throwable with no message is reported as the text "null".
            eventBus.post(SessionErrorAnalyticsEvent(throwable.message.toString()))
            throw throwable
        }
    }

    companion object {
        fun create(integrationId: String): Params =
            Params(integrationId)
    }

    data class Params(private val integrationKey: String) {

        fun readIntegrationKey() = integrationKey
    }
}
