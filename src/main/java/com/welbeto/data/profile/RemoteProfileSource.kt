/*
 * Adapts a RemoteProfileStore to ProfileSource. fetch and update pass straight through to the
 * store, while save and reset always throw NotImplementedError, so the repository sends those
 * calls to the local source instead.
 */
package com.welbeto.data.profile

import com.welbeto.domain.data.Profile
import com.welbeto.domain.data.Session
import com.welbeto.domain.data.SessionProfile

internal class RemoteProfileSource(private val remoteStore: RemoteProfileStore): ProfileSource {
    override suspend fun fetch(session: Session): Profile? {
        return remoteStore.fetch(session)
    }

    override suspend fun save(session: Session, profile: Profile) {
        throw NotImplementedError("Cannot call save on a remote profile store")
    }

    override suspend fun update(session: Session, profile: Profile): SessionProfile {
        return remoteStore.update(session, profile)
    }

    override suspend fun reset() {
        throw NotImplementedError("Cannot call reset on a remote profile store")
    }
}
