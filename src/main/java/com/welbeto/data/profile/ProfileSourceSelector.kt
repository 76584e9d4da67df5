package com.welbeto.data.profile

import com.welbeto.domain.data.Session

internal class ProfileSourceSelector(
    private val remoteSource: RemoteProfileStore,
    private val localSource: LocalProfileStore,
) {
    /**
     * Each adapter is built once per selector on first use, so the repository's
     * is-RemoteProfileSource check holds.
     */
    private val remoteAdapter by lazy { RemoteProfileSource(remoteSource) }
    private val localAdapter by lazy { LocalProfileSource(localSource) }

    // The local source is used when forced or when it already holds a profile for the session
    fun selectSource(session: Session, forceLocal: Boolean): ProfileSource {
        return if (forceLocal || localSource.contains(session)) localAdapter else remoteAdapter
    }

    /**
     * The remote source is used for update when linking; reset and save always use the local
     * store.
     */
    fun fetchSource(): ProfileSource = remoteAdapter
    fun resetSource(): ProfileSource = localAdapter
    fun saveSource(): ProfileSource = localAdapter
}
