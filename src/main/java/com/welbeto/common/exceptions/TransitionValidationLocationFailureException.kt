package com.welbeto.common.exceptions

/**
 * TransitionValidationFailureException subtype, so handlers for that parent or for LmgApiException
 * catch it.
 */
class TransitionValidationLocationFailureException(msg: String? = null, cause: Throwable? = null) :
    TransitionValidationFailureException(
        msg,
        cause
    )
