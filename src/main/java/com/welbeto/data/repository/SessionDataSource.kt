/*
 * Contract for session lifecycle: start, load, restore, refresh, identify and end.
 */
package com.welbeto.data.repository

import com.welbeto.domain.data.Session

/***
 * A contract that all session providers must implement.
 */
interface SessionDataSource {

    /**
     * Returns null when no session exists; the other calls always yield a Session.
     */
    suspend fun getCurrentSession() : Session?

    suspend fun loadSession() : Session

    suspend fun startSession(integrationKey : String) : Session

    suspend fun restoreSession(session: Session) : Session

    suspend fun refreshSession(session: Session): Session

    /**
     * The hmac is optional.
     */
    suspend fun identifySession(session: Session, externalId: String, hmac: String?) : Session

    suspend fun endSession()

}
