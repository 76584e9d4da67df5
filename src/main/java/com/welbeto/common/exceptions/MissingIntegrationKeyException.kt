package com.welbeto.common.exceptions

/**
 * Direct SdkException subtype, unlike InvalidIntegrationKeyException, which sits under
 * LmgApiErrorException.
 */
class MissingIntegrationKeyException(msg: String? = null, cause: Throwable? = null) : SdkException(msg, cause)
