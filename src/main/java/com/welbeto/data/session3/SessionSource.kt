/*
 * Synchronous session holder contract that LocalSessionStore reads, saves and clears.
 */
package com.welbeto.data.session3

import com.welbeto.domain.data.Session

interface SessionSource: SessionTag {
	fun hasSession(): Boolean
	fun save(session: Session)
	fun clear()
	fun current(): Session?
}
