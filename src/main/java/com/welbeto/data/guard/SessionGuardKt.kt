/*
 * Guards that throw when a session is not identified or not verified. The message lambda runs only
 * on failure, and a null lambda gives the exception a null message.
 */
package com.welbeto.data.guard

import com.welbeto.common.exceptions.IdentificationRequiredException
import com.welbeto.common.exceptions.VerifiedRequiredException
import com.welbeto.domain.data.Session

fun requireIdentified(session: Session, msg: (() -> String)?) {
    if (!session.isIdentified) {
        throw IdentificationRequiredException(msg?.invoke())
    }
}

fun requireVerified(session: Session, msg: (() -> String)?) {
    if (!session.isVerified) {
        throw VerifiedRequiredException(msg?.invoke())
    }
}
