package com.welbeto.common.exceptions

/**
 * Open Throwable root for every exception here except the LocationException branch.
 */
open class SdkException(msg: String? = null, cause: Throwable? = null) : Throwable(msg, cause)
