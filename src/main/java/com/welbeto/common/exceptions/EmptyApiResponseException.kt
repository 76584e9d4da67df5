package com.welbeto.common.exceptions

/**
 * LmgApiException subtype, so handlers catching LmgApiException or SdkException also catch it.
 */
class EmptyApiResponseException(msg: String? = null, cause: Throwable? = null) : LmgApiException(msg, cause)
