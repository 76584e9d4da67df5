/*
 * Pairs a Session with its Profile so both travel as one value.
 */
package com.welbeto.domain.data

data class SessionProfile(
    val session: Session,
    val profile: Profile
)
