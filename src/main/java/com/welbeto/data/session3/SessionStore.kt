/*
 * Suspending session operations shared by the local and remote stores; each implementation
 * supports only some of them and throws NotImplementedError for the rest.
 */
package com.welbeto.data.session3

import com.welbeto.domain.data.Session

interface SessionStore {
	suspend fun save(session: Session)
	suspend fun get(): Session?

	suspend fun load(): Session?

	// Refresh is special - you need a previous session
	suspend fun refresh(session: Session): String

	suspend fun identify(session: Session, externalId: String, hmac: String?): Session

	suspend fun create(integrationKey: String): Session

	suspend fun reset()
}
