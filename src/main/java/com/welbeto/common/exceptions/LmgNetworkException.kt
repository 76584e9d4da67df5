package com.welbeto.common.exceptions

/**
 * LmgApiException subtype whose message and cause both default to null.
 */
class LmgNetworkException(msg: String? = null, cause: Throwable? = null) : LmgApiException(msg, cause)
