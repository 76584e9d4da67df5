package com.welbeto.common.exceptions

/**
 * 18-67-005
 */
open class TransitionValidationFailureException(msg: String? = null, cause: Throwable? = null) :
    LmgApiException(msg, cause)
