/*
 * Keeps at most one session, stored as a whole object under a single key in the given storage.
 */
package com.welbeto.data.sessionstorage

import com.welbeto.data.session3.SessionSource
import com.welbeto.domain.data.Session
import com.welbeto.localdata.storage.KeyValueStorage

private const val SESSION_KEY = "session-v2"

internal class SessionStore(
    private val sessionStorage: KeyValueStorage,
) : SessionSource {

    override fun save(session: Session) {
        sessionStorage.put(SESSION_KEY, session, Session::class)
    }

    override fun hasSession(): Boolean {
        // An entry that the storage cannot read back as a Session counts as no session.
        return sessionStorage.get(SESSION_KEY, Session::class) != null
    }

    override fun current(): Session? {
        return sessionStorage.get(SESSION_KEY, Session::class)
    }

    override fun clear() {
        sessionStorage.remove(SESSION_KEY)
    }
}
