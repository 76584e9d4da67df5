/*
 * Holds a serializable session record, derives identification and verification flags from its
 * fields, and turns the app state into exceptions. When validateAppState returns normally, the
 * state was Initialized and authToken, integrationKey and id were all non-null.
 */
package com.welbeto.domain.data

import com.welbeto.common.exceptions.AppDeprecatedException
import com.welbeto.common.exceptions.InvalidIntegrationKeyException
import com.welbeto.common.exceptions.MissingIntegrationKeyException
import com.welbeto.common.exceptions.NoAuthTokenException
import com.welbeto.common.exceptions.NoSessionIdException
import com.welbeto.common.exceptions.NotInitializedException
import com.welbeto.domain.data.serializer.DateSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Session(
    @SerialName("sessionId")
    val id: String? = null,
    val integrationKey: String?,
    @SerialName("userId")
    val externalId: String? = null,
    @Serializable(with = DateSerializer::class)
    val created: Date? = Date(),
    @Serializable(with = DateSerializer::class)
    val updated: Date? = Date(),
    val appState: AppState,
    val authToken: String? = null,
    val hmac: String?,
    val ingestionUrl: String?
) {
    val isIdentified: Boolean get() {
        return !externalId.isNullOrEmpty()
    }

    val isVerified: Boolean get() {
        // Verification depends on identification, so a non-empty hmac with a null or empty
        // externalId still yields false.
        return isIdentified && !hmac.isNullOrEmpty()
    }

    /**
     * @throws InvalidIntegrationKeyException
     * @throws AppDeprecatedException
     * @throws NotInitializedException
     * @throws NoAuthTokenException
     * @throws MissingIntegrationKeyException
     * @throws NoSessionIdException
     */
    fun validateAppState() {
        // Any state not matched by the three named branches falls to else and throws
        // NotInitializedException.
        when (appState) {
            AppState.InvalidKey -> throw InvalidIntegrationKeyException()
            AppState.Deprecated -> throw AppDeprecatedException()
            AppState.Initialized -> {
                // The checks run in this order, so a session missing both authToken and id throws
                // NoAuthTokenException only.
                if (authToken == null) { throw NoAuthTokenException() }
                if (integrationKey == null) { throw MissingIntegrationKeyException() }
                if (id == null) { throw NoSessionIdException() }
            }
            else -> throw NotInitializedException()
        }
    }

    // Uses the default object representation instead of the data class one
    override fun toString(): String {
        // Any.toString gives the class name and hash code, so field values such as authToken and
        // hmac do not appear.
        return super.toString()
    }
}
