package com.welbeto.common.exceptions

/**
 * LmgApiException whose cause has no default, so callers must pass one, even if null.
 */
class LmgCanceledException(msg: String? = null, cause: Throwable?) : LmgApiException(msg, cause)
