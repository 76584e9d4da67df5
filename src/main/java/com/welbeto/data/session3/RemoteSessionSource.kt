package com.welbeto.data.session3

import com.welbeto.domain.data.Session

/**
 * RemoteSessionStore forwards every call here unchanged.
 */
interface RemoteSessionSource : SessionTag {
	// Refresh is special - you need a previous session
	suspend fun refresh(session: Session): String

	suspend fun identify(session: Session, externalId: String, hmac: String?): Session

	suspend fun create(integrationKey: String): Session
}
