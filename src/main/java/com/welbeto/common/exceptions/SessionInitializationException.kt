package com.welbeto.common.exceptions

/**
 * SdkException whose required isPermanent flag comes first, before the optional message and cause.
 */
class SessionInitializationException(val isPermanent: Boolean, msg: String? = null, cause: Throwable? = null) :
    SdkException(msg, cause)
