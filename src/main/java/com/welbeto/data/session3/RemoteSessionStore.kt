/*
 * Session store that forwards identify, create and refresh to a remote source and throws
 * NotImplementedError for save, get, load and reset, which only the local store handles.
 */
package com.welbeto.data.session3

import com.welbeto.domain.data.Session

class RemoteSessionStore(
	private val remoteSessionSource: RemoteSessionSource
): SessionStore {
	override suspend fun identify(session: Session, externalId: String, hmac: String?): Session {
		// Returns whatever session the remote source builds; nothing here stores it locally.
		return remoteSessionSource.identify(session, externalId, hmac)
	}

	override suspend fun create(integrationKey: String): Session {
		return remoteSessionSource.create(integrationKey)
	}

	override suspend fun refresh(session: Session): String {
		// Returns only the new token; building the updated session is left to the caller.
		return remoteSessionSource.refresh(session)
	}

	override suspend fun reset() {
		throw NotImplementedError("Cannot call reset on a remote session source")
	}

	override suspend fun save(session: Session) {
		throw NotImplementedError("Cannot call save on a remote session source")
	}

	override suspend fun get(): Session {
		throw NotImplementedError("Cannot call get on a remote session source")
	}

	override suspend fun load(): Session? {
		throw NotImplementedError("Cannot call load on a remote session source")
	}
}
