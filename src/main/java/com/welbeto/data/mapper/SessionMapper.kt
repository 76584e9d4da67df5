/*
 * Turns a session fragment plus an optional integration key into a domain Session that always
 * starts in the Initialized app state, with created and updated converted to Date through toLong.
 */
package com.welbeto.data.mapper

import com.welbeto.data.fragment.SessionFragment
import com.welbeto.domain.data.AppState
import com.welbeto.domain.data.Date
import com.welbeto.domain.data.Session

fun SessionFragment.toSession(key: String?): Session {
    return Session(
        id = content.sessionId,
        integrationKey = key,
        null,
        created = Date(content.created.toLong()),
        updated = Date(content.updated.toLong()),
        appState = AppState.Initialized,
        authToken = token,
        null,
        ingestionUrl = meta.stats.ingestionUrl,
    )
}
