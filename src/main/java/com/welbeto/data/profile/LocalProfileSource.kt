/*
 * Adapts a LocalProfileStore to ProfileSource: fetch, save and reset map to load, save and clear.
 * update always throws NotImplementedError, so updates must be routed to the remote source.
 */
package com.welbeto.data.profile

import com.welbeto.domain.data.Profile
import com.welbeto.domain.data.Session
import com.welbeto.domain.data.SessionProfile

internal class LocalProfileSource(private val localStore: LocalProfileStore): ProfileSource {
    override suspend fun fetch(session: Session): Profile? {
        return localStore.load(session)
    }

    override suspend fun save(session: Session, profile: Profile) {
        localStore.save(session, profile)
    }

    override suspend fun update(session: Session, profile: Profile): SessionProfile {
        throw NotImplementedError("Cannot call update on a local profile store")
    }

    override suspend fun reset() {
        localStore.clear()
    }
}
