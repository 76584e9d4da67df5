package com.welbeto.common.exceptions

/**
 * pin:valid
 */
class TransitionValidationPinFailureException(msg: String? = null, cause: Throwable? = null) :
    TransitionValidationFailureException(
        msg,
        cause
    )
