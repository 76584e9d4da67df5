package com.welbeto.common.exceptions

/**
 * LmgApiErrorException subtype that forwards optional ApiError entries; its secondary constructor
 * leaves apiErrors null.
 */
class InvalidIntegrationKeyException(msg: String? = null, cause: Throwable? = null, apiErrors: List<ApiError>? = null) :
    LmgApiErrorException(msg, cause, apiErrors) {
    constructor(msg: String? = null, cause: Throwable? = null) : this(msg, cause, null)
}
