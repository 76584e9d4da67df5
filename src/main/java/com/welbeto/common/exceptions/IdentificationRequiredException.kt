package com.welbeto.common.exceptions

/**
 * Open SdkException subtype, so it can be subclassed; message and cause are optional.
 */
open class IdentificationRequiredException(msg: String? = null, cause: Throwable? = null) :
    SdkException(msg, cause)
