package com.welbeto.common.exceptions

/**
 * The only LocationException subtype here that accepts a message and cause.
 */
class LocationFailed(msg: String? = null, cause: Throwable? = null) : LocationException(msg, cause)
