package com.welbeto.common.exceptions

/**
 * 18-67-002
 */
class TransitionStateChangedException(msg: String? = null, cause: Throwable? = null) : LmgApiException(msg, cause)
