/*
 * Exception whose message can include its attached API error list.
 */
package com.welbeto.common.exceptions

class UnknownApiException(msg: String? = null, cause: Throwable? = null, apiErrors: List<ApiError>? = null) : LmgApiErrorException(msg, cause, apiErrors) {
    constructor(msg: String? = null, cause: Throwable? = null) : this(msg, cause, null)

    override val message: String?
        get() = if(apiErrors != null) {
            apiErrors.toString() + super.message
        } else {
            super.message
        }
}
