/*
 * Shared suspend contract for profile sources; the local and remote implementations throw
 * NotImplementedError for the calls they do not support.
 */
package com.welbeto.data.profile

import com.welbeto.domain.data.Profile
import com.welbeto.domain.data.Session
import com.welbeto.domain.data.SessionProfile

interface ProfileSource {
    suspend fun fetch(session: Session): Profile?
    suspend fun save(session: Session, profile: Profile)
    suspend fun update(session: Session, profile: Profile): SessionProfile
    suspend fun reset()
}
