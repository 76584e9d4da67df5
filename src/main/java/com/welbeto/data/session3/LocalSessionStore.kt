/*
 * Session store backed by an in-memory source and a persistent source, which it writes and clears
 * together; the remote-only operations throw NotImplementedError. Reads prefer memory, fall back
 * to the persistent source, then to an uninitialized default.
 */
package com.welbeto.data.session3

import com.welbeto.domain.data.AppState
import com.welbeto.domain.data.Session

class LocalSessionStore(
	private val persistentSessionSource: SessionSource,
	private val inMemorySessionSource: SessionSource
) : SessionStore {
	override suspend fun identify(session: Session, externalId: String, hmac: String?): Session {
		throw NotImplementedError("Cannot call identify on a local session store")
	}

	override suspend fun create(integrationKey: String): Session {
		throw NotImplementedError("Cannot call create on a local session store")
	}

	override suspend fun refresh(session: Session): String {
		throw NotImplementedError("Cannot call refresh on a local session store")
	}

	override suspend fun reset() {
		// Memory is cleared first, so if clearing the persistent source throws, the persisted
		// session survives while the in-memory one is gone.
		inMemorySessionSource.clear()
		persistentSessionSource.clear()
	}

	override suspend fun save(session: Session) {
		inMemorySessionSource.save(session)
		persistentSessionSource.save(session)
	}

	override suspend fun get(): Session {
		return inMemorySessionSource.current()
			?: persistentSessionSource.current()
			?: Session(integrationKey = null, appState = AppState.Uninitialized, hmac = null, ingestionUrl = null)
	}

	override suspend fun load(): Session? {
		// Reads only the persistent source and may return null, unlike get.
		return persistentSessionSource.current()
	}
}
