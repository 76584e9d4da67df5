package com.welbeto.common.exceptions

/**
 * Open base extending Throwable directly, so catching SdkException does not catch it.
 */
open class LocationException(msg: String? = null, cause: Throwable? = null) : Throwable(msg, cause)
