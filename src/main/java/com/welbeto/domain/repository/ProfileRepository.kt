/*
 * Suspending contract to read, save and clear profiles and to link one to a session. get may
 * return null, and forceLocal defaults to false.
 */
package com.welbeto.domain.repository

import com.welbeto.domain.data.Profile
import com.welbeto.domain.data.Session
import com.welbeto.domain.data.SessionProfile

interface ProfileRepository {
    suspend fun get(session: Session, forceLocal: Boolean = false): Profile?
    suspend fun save(session: Session, profile: Profile)
    suspend fun clear()
    suspend fun link(session: Session, profile: Profile): SessionProfile
}
