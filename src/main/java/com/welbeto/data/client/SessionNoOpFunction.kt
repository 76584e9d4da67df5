/*
 * Success callback that ignores a Session, shared through a single instance.
 */
package com.welbeto.data.client

import com.welbeto.domain.data.Session

internal class SessionNoOpFunction : (Session) -> Unit {
    override fun invoke(it: Session) {}
    companion object {
        val instance = SessionNoOpFunction()
    }
}
