/*
 * Stores a single profile in key-value storage under one fixed key and ignores the session
 * argument, so every session reads and overwrites the same stored profile.
 */
package com.welbeto.data.profilestorage

import com.welbeto.data.profile.LocalProfileStore
import com.welbeto.domain.data.Profile
import com.welbeto.domain.data.Session
import com.welbeto.localdata.storage.KeyValueStorage

private const val profileKey = "profile-user"

class ProfileUserStore(private val profileStorage: KeyValueStorage) : LocalProfileStore {

    /**
     * True exactly when load would return a non-null profile.
     */
    override fun contains(session: Session): Boolean =
        profileStorage[profileKey, Profile::class] != null

    override fun load(session: Session): Profile? =
        profileStorage[profileKey, Profile::class]

    override fun save(session: Session, profile: Profile) {
        profileStorage.put(profileKey, profile, Profile::class)
    }

    override fun clear() {
        profileStorage.remove(profileKey)
    }
}
