package com.welbeto.common.exceptions

/**
 * Open LmgApiException carrying a nullable apiErrors list; the two-argument constructor leaves
 * apiErrors null.
 */
open class LmgApiErrorException(msg: String? = null, cause: Throwable? = null, val apiErrors: List<ApiError>? = null) :
    LmgApiException(msg, cause) {
    constructor(msg: String? = null, cause: Throwable? = null) : this(msg, cause, null)
}
