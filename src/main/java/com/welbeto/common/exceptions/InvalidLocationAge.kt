package com.welbeto.common.exceptions

/**
 * An LmgApiException, not a LocationException; message and cause are optional.
 */
class InvalidLocationAge(msg: String? = null, cause: Throwable? = null) : LmgApiException(msg, cause)
