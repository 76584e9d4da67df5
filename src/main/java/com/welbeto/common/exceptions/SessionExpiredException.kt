package com.welbeto.common.exceptions

/**
 * LmgApiException subtype, not a direct SdkException subtype like SessionRefreshException.
 */
class SessionExpiredException(msg: String? = null, cause: Throwable? = null) : LmgApiException(msg, cause)
