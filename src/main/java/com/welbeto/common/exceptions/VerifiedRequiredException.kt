/*
 * An IdentificationRequiredException subtype that passes its message and cause straight through.
 */
package com.welbeto.common.exceptions

class VerifiedRequiredException(msg: String? = null, cause: Throwable? = null): IdentificationRequiredException(msg, cause)
