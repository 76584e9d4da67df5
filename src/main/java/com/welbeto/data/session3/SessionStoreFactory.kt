/*
 * Builds one local store and one remote store on first use and reuses them; each accessor returns
 * one of these two, named for the operation the caller needs.
 */
package com.welbeto.data.session3

class SessionStoreFactory(
	private val remoteSource: RemoteSessionSource,
	private val persistentSource: SessionSource,
	private val inMemorytSource: SessionSource
) {
	/**
	 * Kotlin lazy uses synchronized initialization by default, so concurrent first calls share one
	 * instance.
	 */
	private val localStore = lazy { LocalSessionStore(persistentSource, inMemorytSource) }
	private fun getLocalStore(): LocalSessionStore = localStore.value

	private val remoteStore = lazy { RemoteSessionStore(remoteSource) }
	private fun getRemoteStore(): RemoteSessionStore = remoteStore.value

	fun localForGet(): SessionStore = getLocalStore()
	fun localForLoad(): SessionStore = getLocalStore()
	fun localForSave(): SessionStore = getLocalStore()
	fun localForReset(): SessionStore = getLocalStore()

	fun remoteForIdentify(): SessionStore = getRemoteStore()
	fun remoteForRefresh(): SessionStore = getRemoteStore()
}
