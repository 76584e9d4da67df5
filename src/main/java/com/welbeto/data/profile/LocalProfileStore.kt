/*
 * Synchronous, session-keyed local profile storage; contains decides whether the selector picks
 * the local source.
 */
package com.welbeto.data.profile

import com.welbeto.domain.data.Profile
import com.welbeto.domain.data.Session

interface LocalProfileStore: ProfileStore {
    fun load(session: Session): Profile?
    fun contains(session: Session): Boolean
    fun save(session: Session, profile: Profile)
    fun clear()
}
