/*
 * Suspending remote operations: fetching a session's profile, which may be null, and updating it
 * to obtain a SessionProfile.
 */
package com.welbeto.data.profile

import com.welbeto.domain.data.Profile
import com.welbeto.domain.data.Session
import com.welbeto.domain.data.SessionProfile

interface RemoteProfileStore: ProfileStore {
    suspend fun fetch(session: Session): Profile?
    suspend fun update(session: Session, profile: Profile): SessionProfile
}
