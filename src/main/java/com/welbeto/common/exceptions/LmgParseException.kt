package com.welbeto.common.exceptions

/**
 * LmgApiException subtype; message defaults to null, but cause must be given explicitly.
 */
class LmgParseException(msg: String? = null, cause: Throwable?) : LmgApiException(msg, cause)
