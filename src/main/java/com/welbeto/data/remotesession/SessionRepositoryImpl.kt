/*
 * Runs the create, extend and identify session mutations through an AuthClient and turns each
 * response into a Session or a token. Client failures during create and refresh are translated
 * into session-specific exceptions. create sends a placeholder session with no token in the
 * Initializing state. refresh returns only the new token. identify returns the server's session
 * with the caller's externalId and hmac copied in. The no-argument constructor takes its client
 * from ApiConfig.
 */
package com.welbeto.data.remotesession

import com.welbeto.common.exceptions.EmptyApiResponseException
import com.welbeto.common.exceptions.LmgApiException
import com.welbeto.common.exceptions.LmgCanceledException
import com.welbeto.common.exceptions.LmgHttpException
import com.welbeto.common.exceptions.LmgNetworkException
import com.welbeto.common.exceptions.LmgParseException
import com.welbeto.common.exceptions.SessionInitializationException
import com.welbeto.common.exceptions.SessionRefreshException
import com.welbeto.data.graphql.ApiConfig
import com.welbeto.data.graphql.AuthClient
import com.welbeto.data.mapper.toSession
import com.welbeto.data.session.CreateSessionMutation
import com.welbeto.data.session.ExtendSessionMutation
import com.welbeto.data.session.IdentifySessionMutation
import com.welbeto.data.session3.RemoteSessionSource
import com.welbeto.domain.data.AppState
import com.welbeto.domain.data.Date
import com.welbeto.domain.data.Session

class SessionRepositoryImpl internal constructor(
    private val client: AuthClient,
) : RemoteSessionSource {
    constructor() : this(ApiConfig.getAuthClient())

    override suspend fun create(integrationKey: String): Session {
        // The placeholder has no auth token or identity yet. It carries only the integration key
        // and the current time so the create mutation can be sent.
        val session = Session(
            authToken = null,
            integrationKey = integrationKey,
            externalId = null,
            created = Date(),
            updated = Date(),
            appState = AppState.Initializing,
            hmac = null,
            ingestionUrl = null,
        )

        // The boolean marks a failure as not retryable. It is true for a null response, a parse
        // failure and any 4xx code, and false for network errors. Other exception types propagate
        // unwrapped.
        val response = try {
            client.runMutation(
                CreateSessionMutation
                    .builder()
                    .build(),
                session
            ) ?: throw SessionInitializationException(
                true, "Received an unexpected response when created the session"
            )
        } catch (e: LmgParseException) {
            throw SessionInitializationException(
                true, "Failed to parse the response when creating the session", e
            )
        } catch (e: LmgHttpException) {
            // only 4xx HTTP responses are flagged as not retryable
            throw SessionInitializationException(
                e.code in 400..499,
                msg = "Received an http ${e.code} when creating the session",
                cause = e,
            )
        } catch (e: LmgNetworkException) {
            throw SessionInitializationException(
                false, "A network exception occurred when creating the session", e
            )
        }

        // The integration key passed in is handed to the mapper along with the returned session
        // fragment.
        return response.createSession
            .fragments
            .sessionFragment
            .toSession(integrationKey)
    }

    override suspend fun refresh(session: Session): String {
        val result = try {
            client.runMutation(
                ExtendSessionMutation
                    .builder()
                    .build(),
                session
            ) ?: throw SessionRefreshException(
                msg = "An empty result was returned refreshing the session",
            )
        } catch (e: LmgApiException) {
            // Network and cancel errors, and HTTP codes outside 4xx, are rethrown as they are. For
            // example, a 503 stays an LmgHttpException, while a 401 or any other LmgApiException
            // becomes a SessionRefreshException.
            when (e) {
                is LmgNetworkException,
                is LmgCanceledException -> throw e

                is LmgHttpException -> {
                    if (e.code !in 400..499) {
                        throw e
                    }
                }

                else -> {}
            }

            throw SessionRefreshException(
                msg = "The current session was unable to be refreshed",
                cause = e,
            )
        }

        return result.extendSession.fragments.sessionFragment.token
    }

    override suspend fun identify(
        session: Session,
        externalId: String,
        hmac: String?,
    ): Session {
        val builder = IdentifySessionMutation.builder()
            .setExternalId(externalId)

        // The signature is sent only when an hmac is given.
        hmac?.let {
            builder.setExternalIdSignature(it)
        }

        // Client exceptions are not translated here and reach the caller unchanged. Only a null
        // result becomes an EmptyApiResponseException.
        val result = client.runMutation(
            builder.build(),
            session
        ) ?: throw EmptyApiResponseException(
            msg = "Unexpected response from identify",
        )

        // The copy overrides externalId and hmac with the values just sent, whatever the mapper
        // produced for them.
        return result.identifySession
            .fragments
            .sessionFragment
            .toSession(session.integrationKey)
            .copy(externalId = externalId, hmac = hmac)
    }
}
