package com.welbeto.common.exceptions

/**
 * Direct SdkException subtype; it adds no state beyond message and cause.
 */
class NotInitializedException(msg: String? = null, cause: Throwable? = null) : SdkException(msg, cause)
