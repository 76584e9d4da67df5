package com.welbeto.common.exceptions

/**
 * 07-01-01
 */
class TransitionValidationLocationLowAccuracyException(msg: String? = null, cause: Throwable? = null) :
    TransitionValidationFailureException(
        msg,
        cause
    )
