/*
 * Routes each SessionDataSource call through the factory: identify, create and refresh go to the
 * remote store, and the rest go to the local store.
 */
package com.welbeto.data.session3

import com.welbeto.data.repository.SessionDataSource
import com.welbeto.domain.data.Date
import com.welbeto.domain.data.Session

class SessionRepositoryImpl(private val factory: SessionStoreFactory) : SessionDataSource {
	override suspend fun refreshSession(sessionToRefresh: Session): Session {
		val authToken = factory.remoteForRefresh().refresh(sessionToRefresh)

		// Copies the input with the new token and the current time; persisting the result is left
		// to the caller, for example through restoreSession.
		return sessionToRefresh.copy(
			updated = Date(),
			authToken = authToken
		)
	}

	override suspend fun loadSession(): Session {
		// LocalSessionStore.get falls back to an uninitialized session instead of null, so the !!
		// does not throw with the store this factory returns.
		return factory.localForGet().get()!!
	}

	override suspend fun getCurrentSession(): Session? {
		return factory.localForLoad().load()
	}

	override suspend fun restoreSession(session: Session): Session {
		return session.also {
			factory.localForSave().save(it)
		}
	}

	override suspend fun identifySession(
		session: Session,
		externalId: String,
		hmac: String?
	): Session {
		return factory.remoteForIdentify().identify(session, externalId, hmac)
	}

	override suspend fun startSession(integrationKey: String): Session {
		return factory.remoteForRefresh().create(integrationKey)
	}

	override suspend fun endSession() {
		factory.localForReset().reset()
	}
}
