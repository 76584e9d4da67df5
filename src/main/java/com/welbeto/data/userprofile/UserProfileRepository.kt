/*
 * Reads and writes a user's profile traits through the AuthClient using the caller's session. Both
 * calls treat a null response as an EmptyApiResponseException and post any server warnings as a
 * warning LogEvent. They parse the returned traits JSON into a Profile and stamp it with the
 * session's externalId. update also rebuilds the Session from the response.
 */
package com.welbeto.data.userprofile

import com.welbeto.common.bus.LogEvent
import com.welbeto.common.bus.post
import com.welbeto.common.exceptions.EmptyApiResponseException
import com.welbeto.data.graphql.ApiConfig
import com.welbeto.data.graphql.AuthClient
import com.welbeto.data.mapper.toSession
import com.welbeto.data.mapper.fromJson
import com.welbeto.data.mapper.toJson
import com.welbeto.data.profile.RemoteProfileStore
import com.welbeto.data.session.GetUserTraitsQuery
import com.welbeto.data.session.UpdateSessionTraitsMutation
import com.welbeto.domain.data.Profile
import com.welbeto.domain.data.Session
import com.welbeto.domain.data.SessionProfile

class UserProfileRepository(
    private val client: AuthClient,
) : RemoteProfileStore {
    constructor() : this(ApiConfig.getAuthClient())

    override suspend fun fetch(session: Session): Profile {
        val query = GetUserTraitsQuery.builder().build()
        val response = client.executeQuery(query, session) ?: throw EmptyApiResponseException("Received an unexpected response from get  user traits")
        response.session.warnings.apply {
            if (isNotEmpty()) {
                LogEvent("GetUserTraits", toString(), LogEvent.LogLevel.Warning).post()
            }
        }

        // externalId comes from the caller's session, not from the traits JSON, so the returned
        // Profile always carries the session's value.
        return fromJson(response.session.traits).copy(externalId = session.externalId)
    }

    override suspend fun update(session: Session, profile: Profile): SessionProfile {
        // The whole profile is serialized to a single JSON string and sent as the traits value.
        val mutation = UpdateSessionTraitsMutation.builder().setTraits(profile.toJson().toString()).build()
        val response = client.runMutation(mutation, session) ?: throw EmptyApiResponseException("Received an unexpected response from update traits")
        val resultModifySession = response.modifySession
        resultModifySession.warnings.apply {
            if (isNotEmpty()) {
                LogEvent("UpdateUserTraits", toString(), LogEvent.LogLevel.Warning).post()
            }
        }

        val newProfile = fromJson(resultModifySession.traits).copy(externalId = session.externalId)
        // The rebuilt session reuses the caller's integrationKey, which is passed in rather than
        // taken from the response.
        val newSession = resultModifySession.fragments.sessionFragment.toSession(session.integrationKey)
        return SessionProfile(newSession, newProfile)
    }
}
