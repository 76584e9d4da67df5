/*
 * Sends profile operations to a source chosen by ProfileSourceSelector. link always updates
 * remotely, save and clear always go local, and get picks a source on each call. A profile fetched
 * remotely is then written locally, so the next get for that session is served from the local
 * store.
 */
package com.welbeto.data.profile

import com.welbeto.domain.data.Profile
import com.welbeto.domain.data.Session
import com.welbeto.domain.data.SessionProfile
import com.welbeto.domain.repository.ProfileRepository

internal class ProfileRepositoryImpl(private val factory: ProfileSourceSelector): ProfileRepository {
    override suspend fun link(session: Session, profile: Profile): SessionProfile {
        return factory.fetchSource().update(session, profile)
    }

    override suspend fun save(session: Session, profile: Profile) {
        factory.saveSource().save(session, profile)
    }

    override suspend fun get(session: Session, forceLocal: Boolean): Profile? {
        val source = factory.selectSource(session, forceLocal)
        val profile = source.fetch(session)

        // Cache a remotely fetched profile locally
        if (profile != null && source is RemoteProfileSource) {
            // Goes through the local save source, because save on the remote source throws.
            save(session, profile)
        }

        return profile
    }

    override suspend fun clear() {
        factory.resetSource().reset()
    }
}
