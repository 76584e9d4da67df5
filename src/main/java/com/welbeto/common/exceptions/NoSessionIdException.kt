package com.welbeto.common.exceptions

/**
 * SdkException subtype; both the message and cause constructor parameters default to null.
 */
class NoSessionIdException(msg: String? = null, cause: Throwable? = null) : SdkException(msg, cause)
